/*
 * Asks the chat to redraw the item msgId, or the item at position when msgId is empty.
 */
package `in`.lanrelin.liveher.event

class UpdateChatListEvent(
    val position: Int,
    val msgId: String
) : BaseEvent
