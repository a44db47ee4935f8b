/*
 * Posted when the server says the user was kicked from the room.
 */
package `in`.lanrelin.liveher.event

class RoomKickOutEvent : BaseEvent
