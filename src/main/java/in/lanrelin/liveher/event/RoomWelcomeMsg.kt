/*
 * Asks the room to send a welcome message to the new user aid named name.
 */
package `in`.lanrelin.liveher.event

class RoomWelcomeMsg(
    val name: String,
    val aid: String
) : BaseEvent
