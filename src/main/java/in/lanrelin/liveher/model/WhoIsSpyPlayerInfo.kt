/*
 * A player seated in a "who is the spy" game.
 */
package `in`.lanrelin.liveher.model

data class WhoIsSpyPlayerInfo(
    val uid: String = "",
    val name: String = "",
    val head: String = "",
    val index: Int = 0
)
