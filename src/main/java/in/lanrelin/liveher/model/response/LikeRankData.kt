/*
 * A room in the likes ranking.
 */
package `in`.lanrelin.liveher.model.response

data class LikeRankData(
    val rank: Int = 0,
    val roomId: String = "",
    val roomName: String = "",
    val roomHead: String = "",
    val strLikesNum: String = ""
)
