/*
 * One page of friends to invite into a game room.
 */
package `in`.lanrelin.liveher.model.response

data class GameFriendsData(
    val list: List<GameFriend> = emptyList(),
    val nextUrl: String = ""
)
