/*
 * The room lists of the home pages (recommended, by country, joined, ...), chosen by
 * roomListType and fetched page by page.
 */
package `in`.lanrelin.liveher.net.impl

import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.response.RoomResponse

interface RoomListAPI {
    fun fetchRoomList(page: String, roomListType: Int, country: String, listener: DataListener<RoomResponse>, errorListener: ErrorListener?)
}
