/*
 * The voice room's coroutine requests (Retrofit): ban and unban a user's text, the greeting
 * message and the first recharge rewards.
 */
package `in`.lanrelin.liveher.net.api

import `in`.lanrelin.liveher.model.SendMessageResponseDataBean
import `in`.lanrelin.liveher.model.response.FirstChargeRewardList
import `in`.lanrelin.liveher.network.YsBeanWrapper

import live.brarimex.android.network.retrofit.NetworkResult

import retrofit2.http.Body
import retrofit2.http.POST

interface YSRoomApi {

    @POST("/room_service/ban_msg")
    suspend fun banText(@Body params: Map<String, String>): NetworkResult<YsBeanWrapper<*>>

    @POST("/room_service/cancel/ban_msg")
    suspend fun unBanText(@Body params: Map<String, String>): NetworkResult<YsBeanWrapper<*>>

    @POST("/room_service/room_msg")
    suspend fun sendGreetMsg(@Body params: Map<String, String>): NetworkResult<YsBeanWrapper<SendMessageResponseDataBean>>

    @POST("/pay/first_recharge/reward_info")
    suspend fun firstRechargeRewardInfo(): NetworkResult<YsBeanWrapper<FirstChargeRewardList>>
}
