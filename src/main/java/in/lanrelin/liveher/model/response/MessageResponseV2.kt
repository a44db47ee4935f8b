/*
 * One page of conversations, or the room a friend is in.
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.model.MessageListBean

class MessageResponseV2 : BaseResponse() {
    var data: Data = Data()

    class Data {
        var list: List<MessageListBean> = emptyList()
        var nextUrl: String = ""
        var inRoomId: String = ""
    }
}
