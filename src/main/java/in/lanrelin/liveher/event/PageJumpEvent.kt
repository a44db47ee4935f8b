/*
 * Asks the screens to show the page named key, such as "chat-chat".
 */
package `in`.lanrelin.liveher.event

class PageJumpEvent(
    val key: String
) : BaseEvent
