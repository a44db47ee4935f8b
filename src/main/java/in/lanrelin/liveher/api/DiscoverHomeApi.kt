/*
 * The discover page: rooms by country page by page, sharing a room event (mode 6) and
 * subscribing to one.
 */
package `in`.lanrelin.liveher.api

import `in`.lanrelin.liveher.model.response.DiscoverCountryListResponse
import `in`.lanrelin.liveher.model.response.ShareResponse
import `in`.lanrelin.liveher.network.YsBeanWrapper
import live.brarimex.android.network.retrofit.NetworkResult
import retrofit2.http.Body
import retrofit2.http.POST

interface DiscoverHomeApi {
    @POST("/room_list/discover/countryList")
    suspend fun countryList(@Body param: Map<String, String>): NetworkResult<YsBeanWrapper<DiscoverCountryListResponse?>>

    @POST("/user_info/share")
    suspend fun share(@Body param: Map<String, String>): NetworkResult<YsBeanWrapper<ShareResponse?>>

    @POST("/room_service/room_event/sub_event")
    suspend fun subEvent(@Body param: Map<String, String>): NetworkResult<YsBeanWrapper<Any?>>
}
