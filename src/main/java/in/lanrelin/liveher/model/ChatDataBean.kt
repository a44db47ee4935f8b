/*
 * Models one chat message with its sender and receiver ids, text, timestamp, send and animation
 * flags, voice info and likes.
 */
package `in`.lanrelin.liveher.model

class ChatDataBean : MsgType{
    /**viewType type*/
    var msgType: Int = 0
    var fromUid: String = ""
    var toUid: String = ""
    var msg: String = ""
    var timestamp: Long = 0L
    var isSend: Boolean = false
    var isRecallTxtType: Boolean = false
    var showAnim: Boolean = false
    var isLasted: Boolean = false
    var status: Int = 0
    var states: Int = 0
    var info = VoiceInfo()
    var tempMsg: String = ""
    var msgId: String = ""
    var progress: String = ""
    var fromHead: String = ""
    var fromName: String = ""
    /**
     * Each instance starts with its own empty list, so messages never share like lists.
     */
    var like : MutableList<LikeBean> = mutableListOf()
    var quickInteractionEmojiId : String = ""
}
