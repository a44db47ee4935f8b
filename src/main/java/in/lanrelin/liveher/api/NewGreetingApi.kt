/*
 * The greeting box's Retrofit calls: the paged list of greetings received, clearing their unread
 * marks, and the switch that rejects greetings.
 */
package `in`.lanrelin.liveher.api

import androidx.annotation.Keep
import `in`.lanrelin.liveher.model.GreetingBean
import `in`.lanrelin.liveher.network.YsBeanWrapper
import live.brarimex.android.network.retrofit.NetworkResult
import retrofit2.http.Body
import retrofit2.http.POST

interface NewGreetingApi {

    @Keep
    data class GreetingListData(
        val list: List<GreetingBean> = emptyList(),
        val nextUrl: String = "",
        val unreadNum: Int = 0
    )

    @Keep
    data class GreetingSwitchData(
        /** 1 when greetings are rejected. */
        val rejectGreet: Int = 0
    )

    @POST("/message/greet/list")
    suspend fun greetingList(@Body map: Map<String, String>): NetworkResult<YsBeanWrapper<GreetingListData>>

    @POST("/message/greet/clear_unread")
    suspend fun clearGreeting(@Body map: Map<String, String>): NetworkResult<YsBeanWrapper<Any>>

    @POST("/user_info/greet/get_switch")
    suspend fun getGreetingSwitch(@Body map: Map<String, String>): NetworkResult<YsBeanWrapper<GreetingSwitchData>>

    @POST("/user_info/greet/set_switch")
    suspend fun setGreetingSwitch(@Body map: Map<String, String>): NetworkResult<YsBeanWrapper<GreetingSwitchData>>
}
