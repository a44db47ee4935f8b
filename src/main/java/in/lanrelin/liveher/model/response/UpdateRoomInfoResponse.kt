/*
 * Reply to changing the room's name, head, announcement or locks.
 */
package `in`.lanrelin.liveher.model.response

class UpdateRoomInfoResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var room_head: String = ""
        var roomName: String = ""
        var announce: String = ""
    }
}
