/*
 * The users blocked from one room: one page of them (page is the nextUrl of the page before, "1"
 * for the first), a search by name or id, and lifting one user's block. A page's empty nextUrl
 * marks the last page.
 */
package `in`.lanrelin.liveher.ui.act.block.room

import androidx.annotation.Keep
import `in`.lanrelin.liveher.network.YsBeanWrapper
import live.brarimex.android.network.retrofit.NetworkResult
import retrofit2.http.Body
import retrofit2.http.POST

interface RoomBlockApi {

    @POST("room_service/room_block_list")
    suspend fun requestList(@Body param: ListRequestParam): NetworkResult<YsBeanWrapper<RoomBlockListData?>>

    @POST("room_service/search_room_block")
    suspend fun search(@Body param: SearchRequestParam): NetworkResult<YsBeanWrapper<RoomBlockListData?>>

    @POST("room_service/remove_room_block")
    suspend fun remove(@Body param: RemoveParam): NetworkResult<YsBeanWrapper<Any>>

    @Keep
    data class ListRequestParam(val roomId: String, val page: String)

    @Keep
    data class SearchRequestParam(val key: String, val roomId: String)

    @Keep
    data class RemoveParam(val roomId: String, val aid: String)

    @Keep
    data class RoomBlockListData(
        val list: List<RoomBlockData> = emptyList(),
        val nextUrl: String = ""
    )

    /**
     * One blocked user: who blocked them (optName) and when (ctime, in seconds).
     */
    @Keep
    data class RoomBlockData(
        val aid: String = "",
        val name: String = "",
        val head: String = "",
        val micFrame: String = "",
        val vipMedal: String = "",
        val optName: String = "",
        val ctime: Long = 0L
    )
}
