/*
 * Builds the bodies of private chat messages; voice and picture details travel in info as JSON.
 */
package `in`.lanrelin.liveher.model.request

import `in`.lanrelin.liveher.model.QuickInteractionBO
import org.json.JSONObject

/**
 * Maps each kind of private chat message to its type code and builds its SendMsgRequest. Text and
 * emoji carry only msg, while voice, picture and quick interaction also get a JSON info string.
 */
object RequestFactory {
    const val MSG_TEXT = 1
    const val MSG_VOICE = 2
    const val MSG_PIC = 3
    const val MSG_EMOJI = 26
    const val MSG_QUICK_INTERACTION = 29
    const val MSG_FLASH_PIC = 30

    /**
     * The arguments come as content then aid, the reverse of SendMsgRequest's order.
     */
    @JvmStatic
    fun createSendTextMsgRequest(msg: String, aid: String) = SendMsgRequest(aid, MSG_TEXT, msg)

    @JvmStatic
    fun createSendEmojiMsgRequest(emoji: String, aid: String) = SendMsgRequest(aid, MSG_EMOJI, emoji)

    /** time is the voice length in seconds */
    @JvmStatic
    fun createSendVoiceMsgRequest(objectKey: String, aid: String, time: String) =
        SendMsgRequest(aid, MSG_VOICE, objectKey, JSONObject().apply {
            put("objectKey", objectKey)
            put("time", time)
        }.toString())

    /**
     * isFlash only changes the type to 30; the info JSON is the same as a plain picture's.
     */
    @JvmStatic
    @JvmOverloads
    fun createSendPicMsgRequest(
        objectKey: String,
        aid: String,
        width: Int,
        height: Int,
        size: Long,
        isFlash: Boolean = false
    ) = SendMsgRequest(aid, if (isFlash) MSG_FLASH_PIC else MSG_PIC, objectKey, JSONObject().apply {
        put("objectKey", objectKey)
        put("width", width)
        put("height", height)
        put("size", size)
    }.toString())

    /**
     * The emoji id goes into both msg and info.
     */
    @JvmStatic
    fun createSendQuickInteractionMsgRequest(aid: String, bo: QuickInteractionBO) =
        SendMsgRequest(aid, MSG_QUICK_INTERACTION, bo.emojiId, JSONObject().apply {
            put("emojiId", bo.emojiId)
        }.toString())
}
