/*
 * Reply to a Ludo create, join, start, kick or quit request: the round as it stands after the
 * request (status 0 none, 1 waiting for players, 2 playing), with its fee, currency type (1 coins,
 * 2 diamonds), seats and seated players.
 */
package `in`.lanrelin.liveher.game.ludo.model

import `in`.lanrelin.liveher.model.response.BaseResponse

data class LudoResponse(
    val data: LudoGameInfo = LudoGameInfo()
) : BaseResponse() {

    data class LudoGameInfo(
        val gameId: String = "",
        val selfUid: String = "",
        val status: Int = 0,
        val currency: Int = 0,
        val currencyType: Int = 1,
        val playerNumber: Int = 0,
        val playerList: List<Player> = emptyList(),
    )

    data class Player(
        val uid: String = "",
        val name: String = "",
        val head: String = "",
        val index: Int = 0,
    )
}
