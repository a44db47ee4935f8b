/*
 * Actions on a topic: following it, acting on its members or its moments (one request, told
 * apart by its fields), and changing its avatar, name or announcement.
 */
package `in`.lanrelin.liveher.moments.api

import `in`.lanrelin.liveher.model.TopicItem
import `in`.lanrelin.liveher.network.YsBeanWrapper
import live.brarimex.android.network.retrofit.NetworkResult
import retrofit2.http.Body
import retrofit2.http.POST

interface TopicOperationApi {

    @POST("/moment/topic/opt")
    suspend fun momentTopicOptRequest(@Body params: Map<String, String>): NetworkResult<YsBeanWrapper<Any>>

    @POST("/moment/topic/update")
    suspend fun updateMomentTopic(@Body params: Map<String, String>): NetworkResult<YsBeanWrapper<TopicItem>>
}
