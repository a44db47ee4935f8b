/*
 * Posted when the main tab changed; true when the room tab was reselected.
 */
package `in`.lanrelin.liveher.event

class MainTabChangeEvent(
    val reselect: Boolean
) : BaseEvent
