/*
 * The game room's coroutine requests (Retrofit): ban and unban a user's text and mute seats.
 */
package `in`.lanrelin.liveher.net.api

import `in`.lanrelin.liveher.model.response.MuteMicData
import `in`.lanrelin.liveher.network.YsBeanWrapper

import live.brarimex.android.network.retrofit.NetworkResult

import retrofit2.http.Body
import retrofit2.http.POST

interface YSGameRoomApi {

    @POST("/room_service/ban_msg")
    suspend fun banMsg(@Body params: Map<String, String>): NetworkResult<YsBeanWrapper<*>>

    @POST("/room_service/cancel/ban_msg")
    suspend fun unbanMsg(@Body params: Map<String, String>): NetworkResult<YsBeanWrapper<*>>

    @POST("/room_service/mute_mic")
    suspend fun muteMic(@Body params: Map<String, String>): NetworkResult<YsBeanWrapper<MuteMicData>>
}
