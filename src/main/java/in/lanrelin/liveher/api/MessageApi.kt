/*
 * Declares two message-service POST calls: one checks a flash photo and one sends a message.
 */
package `in`.lanrelin.liveher.api

import `in`.lanrelin.liveher.model.response.SendMsgData
import `in`.lanrelin.liveher.network.YsBeanWrapper
import live.brarimex.android.network.retrofit.NetworkResult
import retrofit2.http.Body
import retrofit2.http.POST

interface MessageApi {
    /**
     * The star-projected wrapper leaves the payload type open, so callers can read it only as an
     * unknown type.
     */
    @POST("/message/flashPhotoCheck")
    suspend fun flashPhotoCheck(@Body params: Map<String, String>): NetworkResult<YsBeanWrapper<*>>

    @POST("/message/send")
    suspend fun send(@Body params: Any): NetworkResult<YsBeanWrapper<SendMsgData>>
}
