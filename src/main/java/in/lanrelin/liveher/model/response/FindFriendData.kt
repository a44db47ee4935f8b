/*
 * One page of users for the "find friends" list.
 */
package `in`.lanrelin.liveher.model.response

data class FindFriendData(
    val isRefresh: Boolean = false,
    val list: List<SocialRecommendUser> = emptyList(),
    val nextUrl: String = ""
)
