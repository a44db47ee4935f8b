/*
 * A time divider row of a private chat: stime is the shown text, time the message time it belongs
 * to.
 */
package `in`.lanrelin.liveher.model

class ChatTimeBean : MsgType {
    var stime: String = ""
    var time: Long = 0L
}
