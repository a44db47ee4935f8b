/*
 * The social page: users to greet, games, counts and the viewer's coins and head.
 */
package `in`.lanrelin.liveher.model.response

data class SocialHomeBean(
    val recommendGreetList: List<SocialRecommendUser> = emptyList(),
    val itemInfoList: List<DiscoverGameItemBean> = emptyList(),
    val greetNum: Int = 0,
    val totalOnlineCount: Int = 0,
    val myCoins: Long = 0,
    val myHead: String = "",
    val rejectGreet: Int = 0,
    val nextUrl: String = ""
)
