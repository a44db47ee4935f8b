/*
 * The Sud game's state as the game view receives it (send_game_info), and the operations (opt 5:
 * a message for the game view) and results of a game.
 */
package `in`.lanrelin.liveher.ui.state

import com.brarimex.game.domino.model.DominoGameOverPlayerInfo

data class SudGame(
    val gameId: String = "",
    val gameType: Int = 0,
    val status: Int = 0,
    val selfUid: String = "",
    val currency: Int = 0,
    val currencyType: Int = 0,
    val playerNumber: Int = 0,
    val leaderUid: String = "",
    val rule: String = ""
)

data class SudGameOpt(
    val opt: Int = 0,
    val gameId: String = "",
    val data: String = ""
)

/** the players of a finished game with what each won */
data class SudGameResult(
    val gameId: String = "",
    val gameType: Int = 0,
    val result: List<DominoGameOverPlayerInfo> = emptyList()
)
