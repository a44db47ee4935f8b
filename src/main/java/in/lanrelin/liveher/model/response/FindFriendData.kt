/*
 * One page of users for the "find friends" list.
 */
package `in`.lanrelin.liveher.model.response

data class FindFriendData(
    /** Set on a first page, whose rows replace the shown ones. */
    var refresh: Boolean = false,
    val list: List<SocialRecommendUser> = emptyList(),
    val nextUrl: String = ""
) {
    val isRefresh: Boolean get() = refresh
}
