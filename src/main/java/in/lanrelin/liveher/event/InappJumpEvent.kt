/*
 * Asks the top screen to follow an in-app link: link type, URL, room, user and enter type.
 */
package `in`.lanrelin.liveher.event

class InappJumpEvent(
    val type: Int,
    val url: String,
    val roomId: String,
    val aid: String,
    val enterType: Int
) : BaseEvent
