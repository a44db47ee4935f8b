/*
 * Asks the chat list of the given type to scroll up and refresh.
 */
package `in`.lanrelin.liveher.event

class ChatRefreshEvent(
    val type: Int
) : BaseEvent
