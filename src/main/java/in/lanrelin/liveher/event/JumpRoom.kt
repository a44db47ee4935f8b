/*
 * Asks the main screen to enter room roomId.
 */
package `in`.lanrelin.liveher.event

class JumpRoom(
    val roomId: String
) : BaseEvent
