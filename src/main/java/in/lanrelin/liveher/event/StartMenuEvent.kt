/*
 * Asks the fragment whose class name is name to show page pos.
 */
package `in`.lanrelin.liveher.event

class StartMenuEvent(
    val pos: Int,
    val name: String
) : BaseEvent
