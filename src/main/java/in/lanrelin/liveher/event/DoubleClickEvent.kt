/*
 * Carries the screen point of a double tap, where the like animation plays.
 */
package `in`.lanrelin.liveher.event

class DoubleClickEvent(
    val x: Float,
    val y: Float
) : BaseEvent
