/*
 * Asks the room to open the quick-message input (posted by the chat's guide row).
 */
package `in`.lanrelin.liveher.model

data class FastMsgEvent(val type: Int)
