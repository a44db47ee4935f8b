/*
 * Posted when the room's long link reports a condition (for example "room_disconnected") that
 * closes the room.
 */
package `in`.lanrelin.liveher.model

class RoomControl {
    var type: String = ""
}
