/*
 * Holds the result of sending a message; every field has a default, so missing keys give zeros and
 * an empty msgId.
 */
package `in`.lanrelin.liveher.model.response

data class SendMsgData(var msgId: String = "", val beans: Int = 0, val flashNum: Int = 0)
