/*
 * The current in-room game as the game view receives it (sent to it as JSON through
 * "send_game_info"): the fields of the game-change message.
 */
package `in`.lanrelin.liveher.ui.state

data class SudGame(
    val gameType: Int = 0,
    val selfUid: String = "",
    val playerNumber: Int = 0,
    val currency: Int = 0,
    val currencyType: Int = 0,
    val status: Int = 0,
    val rule: String = "",
    val gameId: String = "",
    val leaderUid: String = "",
)
