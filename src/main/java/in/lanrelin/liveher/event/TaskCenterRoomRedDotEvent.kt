/*
 * Shows or hides the task center red dot.
 */
package `in`.lanrelin.liveher.event

class TaskCenterRoomRedDotEvent(
    val show: Boolean
) : BaseEvent
