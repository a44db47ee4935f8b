/*
 * The banner of the popular rooms page.
 */
package `in`.lanrelin.liveher.api

import `in`.lanrelin.liveher.model.RoomBanner
import `in`.lanrelin.liveher.network.YsBeanWrapper
import live.brarimex.android.network.retrofit.NetworkResult
import retrofit2.http.Body
import retrofit2.http.POST

interface HomePopularApi {
    /**
     * The caller's map is sent as the JSON body, and the wrapped RoomBanner is nullable, so a
     * success can still carry no banner.
     */
    @POST("/user_info/banner")
    suspend fun banner(@Body param: Map<String, String>): NetworkResult<YsBeanWrapper<RoomBanner?>>
}
