/*
 * Reply with one page of room events.
 */
package `in`.lanrelin.liveher.model.response

class RoomEventsResponse : BaseResponse() {
    var data: RoomEventsData = RoomEventsData()
}
