/*
 * Reply to setting or clearing the room password.
 */
package `in`.lanrelin.liveher.model.response

class ChangeRoomPwdResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var pwd: String = ""
    }
}
