/*
 * Reply with the room's "gather friends" record.
 */
package `in`.lanrelin.liveher.model.response

class GatherFriendRecordResponse : BaseResponse() {
    var data: GatherFriendRecord = GatherFriendRecord()
}
