/*
 * Asks the room to open the game of the given type.
 */
package `in`.lanrelin.liveher.event

class OpenGameEvent(
    val type: Int
) : BaseEvent
