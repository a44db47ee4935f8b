/*
 * Asks the main screen to show main page mainPos and sub page subPos.
 */
package `in`.lanrelin.liveher.event

class TabChangeEvent(
    val mainPos: Int,
    val subPos: Int
) : BaseEvent
