/*
 * An entry of a leaderboard's top three: a user (aid) or a room (room_id), with its total as shown.
 */
package `in`.lanrelin.liveher.model

data class LeaderBoardBean(
    val aid: String = "",
    val room_id: String = "",
    val name: String = "",
    val head: String = "",
    val total: String = ""
)
