/*
 * Carries the new private-chat background image URL or path.
 */
package `in`.lanrelin.liveher.event

class ChatBgChangerEvent(
    val url: String
) : BaseEvent
