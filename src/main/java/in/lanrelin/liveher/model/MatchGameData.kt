/*
 * Result of quick game matching: the room to join and the players matched so far.
 */
package `in`.lanrelin.liveher.model

data class MatchGameData(
    val roomId: String = "",
    val gameType: Int = 0,
    val matchedPlayers: List<String> = emptyList()
)
