/*
 * Reply about a lucky wheel game: the game with its players, losers so far, winner and prize.
 */
package `in`.lanrelin.liveher.model.response

class RotatePanGameResponse : BaseResponse() {
    var data: GameData = GameData()

    data class GameData(val game: Game = Game())

    data class Game(
        val _id: String = "",
        val room_id: String = "",
        val status: Int = 0,
        val join_beans: Int = 0,
        val win_beans: Int = 0,
        val max_players: Int = 0,
        val loop: Int = 0,
        val players: List<Player> = emptyList(),
        val losers: List<Player> = emptyList(),
        val winner: Player = Player()
    )

    data class Player(
        val _id: String = "",
        val uid: String = "",
        val name: String = "",
        val head: String = ""
    )
}
