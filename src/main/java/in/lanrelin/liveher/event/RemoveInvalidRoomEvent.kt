/*
 * Posted when room roomId turned out to be gone, so lists drop it.
 */
package `in`.lanrelin.liveher.event

class RemoveInvalidRoomEvent(
    val roomId: String
) : BaseEvent
