/*
 * Asks the main screen to show the floating room window (type 1) for roomId with the room head.
 */
package `in`.lanrelin.liveher.event

class KeepEvent(
    val type: Int,
    val roomId: String,
    val head: String
) : BaseEvent
