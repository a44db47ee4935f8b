/*
 * The past events of a room, paged.
 */
package `in`.lanrelin.liveher.net

import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.response.RoomEventsResponse

/**
 * Fetches a room's past events page by page for roomId, handing each page to dataListener or a
 * failure to errorListener, and cancelRequest stops what is pending.
 */
interface RoomPastEventsListAPI {
    fun fetchList(page: String, roomId: String, dataListener: DataListener<RoomEventsResponse>, errorListener: ErrorListener)
    fun cancelRequest()
}
