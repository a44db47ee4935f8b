/*
 * Posted when the room's long link reports a condition (for example "room_disconnected") that
 * closes the room.
 */
package `in`.lanrelin.liveher.model

import `in`.lanrelin.liveher.event.BaseEvent

class RoomControl : BaseEvent {
    var type: String = ""
}
