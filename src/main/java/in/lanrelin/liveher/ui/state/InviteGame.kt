/*
 * An invitation to a game in the game room: the game and who invites.
 */
package `in`.lanrelin.liveher.ui.state

data class InviteGame(
    val gameId: String = "",
    val name: String = "",
    val head: String = ""
)
