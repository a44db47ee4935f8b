/*
 * Declares Retrofit calls for uploading a room theme and for checking and sending a picture, each
 * posting a string map and getting a wrapped result.
 */
package `in`.lanrelin.liveher.api

import `in`.lanrelin.liveher.model.response.UploadData
import `in`.lanrelin.liveher.model.response.UploadThemeBean
import `in`.lanrelin.liveher.network.YsBeanWrapper
import live.brarimex.android.network.retrofit.NetworkResult
import retrofit2.http.Body
import retrofit2.http.POST

interface RoomServiceApi {
    @POST("/room_service/upload/theme")
    suspend fun uploadTheme(@Body map: Map<String, String>): NetworkResult<YsBeanWrapper<UploadThemeBean>>

    /**
     * The star-projected wrapper leaves the payload type open, so callers can rely only on the
     * wrapper itself.
     */
    @POST("/room_service/pic/check")
    suspend fun checkPicture(@Body map: Map<String, String>): NetworkResult<YsBeanWrapper<*>>

    @POST("/room_service/pic/send")
    suspend fun sendPicture(@Body map: Map<String, String>): NetworkResult<YsBeanWrapper<UploadData>>
}
