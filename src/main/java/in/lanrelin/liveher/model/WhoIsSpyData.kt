/*
 * State of a "who is the spy" game in a room: status (1 waiting for players, 2 playing), the
 * creator (selfUid), the fee and its currency (2 diamonds), the players and the game's rule.
 */
package `in`.lanrelin.liveher.model

data class WhoIsSpyData(
    val gameId: String = "",
    val gameType: Int = 0,
    val status: Int = 0,
    val selfUid: String = "",
    val currency: Int = 0,
    val currencyType: Int = 0,
    val playerNumber: Int = 0,
    val playerList: List<WhoIsSpyPlayerInfo> = emptyList(),
    val playerUidList: List<String> = emptyList(),
    val rule: WhoIsSpyRule = WhoIsSpyRule()
)

/**
 * The game's mode: model is the currency mode chosen by the creator (-1 none yet); mars 1 when the
 * rule came with a long-link push.
 */
data class WhoIsSpyRule(
    val model: Int = -1,
    val mars: Int = 0
) {
    fun isMars(): Boolean = mars == 1
}
