/*
 * Whether an audience member is on a mic.
 */
package `in`.lanrelin.liveher.model.response

class RoomOnlineUserMicInfoResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var index: Int = -1
        var status: Int = 0
    }
}
