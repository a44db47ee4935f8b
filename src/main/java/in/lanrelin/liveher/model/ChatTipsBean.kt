/*
 * Tip message in chat: a MsgType carrying only mutable text.
 */
package `in`.lanrelin.liveher.model

class ChatTipsBean : MsgType {
    var msg: String = ""
}
