/*
 * The contribution ranking of a room for a period (mode), paged.
 */
package `in`.lanrelin.liveher.net

import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.response.RoomContributionResponse

interface RoomContributionAPI {
    fun fetchList(mode: Int, roomid: String, page: String, listener: DataListener<RoomContributionResponse>, errorListener: ErrorListener?)
    fun cancelRequest()
}
