/*
 * Posted after the chat history with aid was cleared.
 */
package `in`.lanrelin.liveher.event

class ClearMsgEvent(
    val aid: String
) : BaseEvent
