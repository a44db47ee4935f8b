/*
 * Asks the live room to open the info card of a user.
 */
package `in`.lanrelin.liveher.event

class LiveInfoCardEvent(
    val aid: String,
    val name: String,
    val head: String
) : BaseEvent
