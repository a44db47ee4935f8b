/*
 * Posted to open the room's gift panel: with a uid it targets that one user (head and name fill
 * the recipient), with an empty uid it targets the users on mic. gid preselects a gift; -1 keeps
 * the panel's default selection.
 */
package `in`.lanrelin.liveher.room_broadcast.event

import `in`.lanrelin.liveher.event.BaseEvent

class ShowGiftPanelEvent(
    val uid: String = "",
    val head: String = "",
    val name: String = "",
    val gid: Int = -1
) : BaseEvent
