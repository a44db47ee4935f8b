/*
 * One page of room events, with the switch and link for event support.
 */
package `in`.lanrelin.liveher.model.response

data class RoomEventsData(
    val list: MutableList<RoomEvents> = mutableListOf(),
    val nextUrl: String = "",
    val eventSupportSwitch: Int = 0,
    val eventSupportLink: String = ""
)
