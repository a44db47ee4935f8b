/*
 * Reply with one room event.
 */
package `in`.lanrelin.liveher.model.response

data class RoomEventsDetailResponse(val data: EventData = EventData()) : BaseResponse()
