/*
 * Declares only the new room list request, which posts a string map and gets back a wrapped
 * RoomList.
 */
package `in`.lanrelin.liveher.api

import `in`.lanrelin.liveher.model.response.RoomList
import `in`.lanrelin.liveher.network.YsBeanWrapper
import live.brarimex.android.network.retrofit.NetworkResult
import retrofit2.http.Body
import retrofit2.http.POST

interface PopularNewApi {
    /**
     * With no leading slash, Retrofit resolves this path against the base URL's path.
     */
    @POST("room_list/new/newList")
    suspend fun newList(@Body map: Map<String, String>): NetworkResult<YsBeanWrapper<RoomList>>
}
