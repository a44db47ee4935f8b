/*
 * Carries the id of the room background now in use.
 */
package `in`.lanrelin.liveher.event

class MineBackgroundChangeEvent(
    val using: Int
) : BaseEvent
