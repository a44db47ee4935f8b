/*
 * Posted after a gift was sent: type 1 for a private chat with aid, with the chat item when there is one.
 */
package `in`.lanrelin.liveher.event

import `in`.lanrelin.liveher.model.ChatDataBean

class SendGiftSuccessEvent(
    val type: Int,
    val aid: String,
    val chatDateBean: ChatDataBean? = null
) : BaseEvent
