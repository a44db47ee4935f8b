/*
 * The unread message count.
 */
package `in`.lanrelin.liveher.model.response

class CheckMsgResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var unread_num: Int = 0
    }
}
