/*
 * Shows (0, 2) or hides (1) the floating music icon of the room.
 */
package `in`.lanrelin.liveher.event

class ShowMusicIconEvent(
    val type: Int
) : BaseEvent
