/*
 * The room's password.
 */
package `in`.lanrelin.liveher.model.response

/**
 * Wraps the room password reply in BaseResponse; data.pwd defaults to an empty string.
 */
class GetRoomPwdResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var pwd: String = ""
    }
}
