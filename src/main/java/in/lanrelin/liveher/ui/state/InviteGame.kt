/*
 * An invitation to an in-room game: who invites (name, head) and the game to join.
 */
package `in`.lanrelin.liveher.ui.state

data class InviteGame(val name: String = "", val head: String = "", val gameId: String = "")
