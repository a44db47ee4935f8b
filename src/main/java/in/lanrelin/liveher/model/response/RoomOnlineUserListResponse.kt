/*
 * Reply with one page of the room's audience.
 */
package `in`.lanrelin.liveher.model.response

class RoomOnlineUserListResponse : BaseResponse() {
    var data: RoomOnlineUserListData = RoomOnlineUserListData()
}
