/*
 * Result of quick game matching: the room to join.
 */
package `in`.lanrelin.liveher.model

data class MatchGameData(
    val roomId: String = "",
    val gameType: Int = 0
)
