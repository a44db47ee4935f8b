/*
 * Posted when the user joins the room of a room event.
 */
package `in`.lanrelin.liveher.event

class RoomEventJoin : BaseEvent
