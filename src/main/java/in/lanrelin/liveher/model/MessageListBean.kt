/*
 * Describes one row of a message list. It holds the peer's profile fields, an unread count, a
 * sticky flag and the last message.
 */
package `in`.lanrelin.liveher.model

class MessageListBean {
    var itemType = 0
    var head: String = ""
    var name: String = ""
    /**
     * Starts as an empty MessageType, so msg is never null and its fields can be read without
     * checks.
     */
    var msg = MessageType()
    var rid: Int = 0
    var icon: Int = 0
    var last_time: Long = 0L
    var gender:Int=0
    var actionValue:String=""
    var age: String = ""
    var mid: String = ""
    var vipLevel: Int = 0
    val vipMedal: String = ""
    var country: String = ""
    var identify = 0
    var micFrame: String = ""
    var aid: String = ""
    var sticky = 0
    var unread = 0
    var badge: List<String> = emptyList()
    var interceptionStatus=0

    /**
     * Carries the message's sender and receiver ids, text, type and timestamp, plus a nested Info
     * resource.
     */
    class MessageType {
        val info = Info()
        var msgType = 0
        var timestamp: Long = 0L
        var fromUid: String = ""
        var toUid: String = ""
        var msg: String = ""
        val msgId: String = ""
        var status = 0
        var msgList:ArrayList<String>  = arrayListOf()
        var mid: String = ""
    }

    /**
     * Resource data attached to a message, defaulting to type 0 and an empty icon.
     */
    class Info {
        var resType = 0
        var resId = 0
        var resIcon = ""
    }
}
