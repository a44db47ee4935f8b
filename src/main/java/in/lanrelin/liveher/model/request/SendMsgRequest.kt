/*
 * Body of a private chat message sent to /message/send: the receiver, the message type (1 text,
 * 2 voice, 3 picture, 30 flash picture, 26 emoji, 29 quick greeting), its text or uploaded key and
 * the type's details as JSON.
 */
package `in`.lanrelin.liveher.model.request

import com.google.gson.Gson

data class SendMsgRequest(
    val aid: String,
    val msgType: Int,
    val msg: String,
    val info: String = ""
) : IContentRequest() {
    override fun fmtRequestToString(): String = Gson().toJson(this)
}
