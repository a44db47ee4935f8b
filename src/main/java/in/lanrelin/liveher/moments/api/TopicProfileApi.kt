/*
 * The members of a topic (owner, administrators, followers, blocked users) page by page, with the
 * topic itself and the viewer's role in it.
 */
package `in`.lanrelin.liveher.moments.api

import `in`.lanrelin.liveher.model.TopicItem
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.network.YsBeanWrapper
import live.brarimex.android.network.retrofit.NetworkResult
import retrofit2.http.Body
import retrofit2.http.POST

interface TopicProfileApi {

    @POST("/moment/topic/members")
    suspend fun getMomentTopicMembers(@Body params: Map<String, String>): NetworkResult<YsBeanWrapper<TopicProfileBean>>

    /**
     * role: 1 owner, 2 administrator, 3 follower, 4 blocked; selfRole is the viewer's role, which
     * may act on members of a lower rank.
     */
    data class TopicMember(
        val aid: String = "",
        val name: String = "",
        val head: String = "",
        val gender: Int = 0,
        val vipMedal: String = "",
        val role: Int = 0,
        var selfRole: Int = 0
    ) {
        val roleRes: Int
            get() = when (role) {
                1 -> R.drawable.ic_topic_role_creator
                2 -> R.drawable.ic_topic_role_admin
                else -> 0
            }
    }

    data class TopicProfileBean(
        val momentTopic: TopicItem = TopicItem(),
        val membersList: MutableList<TopicMember> = mutableListOf(),
        val nextUrl: String = "",
        val role: Int = 0
    )
}
