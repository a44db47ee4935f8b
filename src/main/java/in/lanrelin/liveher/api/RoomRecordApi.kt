/*
 * A room's action records (who joined, took a seat, was kicked, ...), filtered by action type and
 * an optional short id, page by page.
 */
package `in`.lanrelin.liveher.api

import `in`.lanrelin.liveher.model.response.RoomRecordData
import `in`.lanrelin.liveher.network.YsBeanWrapper
import live.brarimex.android.network.retrofit.NetworkResult
import retrofit2.http.Body
import retrofit2.http.POST

interface RoomRecordApi {
    @POST("/room_service/room_action_record")
    suspend fun getList(@Body param: Map<String, String>): NetworkResult<YsBeanWrapper<RecordPage?>>

    /**
     * One page of records; nextUrl is the next page's marker, empty at the end.
     */
    data class RecordPage(
        val list: List<RoomRecordData> = emptyList(),
        val nextUrl: String = ""
    )
}
