/*
 * Declares a Retrofit endpoint that posts a parameter map and returns the caller's own rocket rank
 * with the full room ranking list.
 */
package `in`.lanrelin.liveher.api

import com.google.errorprone.annotations.Keep
import `in`.lanrelin.liveher.model.live.RocketRankV2
import `in`.lanrelin.liveher.network.YsBeanWrapper
import live.brarimex.android.network.retrofit.NetworkResult
import retrofit2.http.Body
import retrofit2.http.POST

interface RoomRocketV2RankApi {
    @POST("/room_service/getRocketRoomRank")
    suspend fun getRocketRoomRank(
        @Body map: Map<String, String>
    ): NetworkResult<YsBeanWrapper<RocketRankV2Data>>

    /**
     * Both fields have defaults, so a response without either one yields an empty rank or an empty
     * list.
     */
    @Keep
    data class RocketRankV2Data(
        val myRank: RocketRankV2 = RocketRankV2(),
        val totalRankList: MutableList<RocketRankV2> = mutableListOf()
    )
}
