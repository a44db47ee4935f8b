/*
 * Types of the truth-or-dare game of a room: the created game (who created it and the game state)
 * and the mic theme that the game switches the room to.
 */
package `in`.lanrelin.liveher.api

import androidx.annotation.Keep
import `in`.lanrelin.liveher.model.TruthGameInfo

interface TruthGameApi {

    @Keep
    data class GameInfo(
        val gameId: String = "",
        val createUid: String = "",
        val roomId: String = ""
    )

    /**
     * A created game: its owner data and the game state the room shows.
     */
    @Keep
    data class CreateTruthGame(
        val gameInfo: GameInfo? = null,
        val truthGameInfo: TruthGameInfo? = null
    )

    /**
     * The mic theme and the topic shown while the game runs.
     */
    @Keep
    data class MicThemeInfo(
        val micTheme: String = "",
        val topic: String = ""
    )
}
