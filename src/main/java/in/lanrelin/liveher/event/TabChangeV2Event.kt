/*
 * Asks the fragment whose class name is name to show page pos.
 */
package `in`.lanrelin.liveher.event

class TabChangeV2Event(
    val name: String,
    val pos: Int
) : BaseEvent
