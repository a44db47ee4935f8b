/*
 * A player in the result of a "who is the spy" game; roleId 1 civilian, 2 spy.
 */
package `in`.lanrelin.liveher.model

data class WhoIsSpyGameOverPlayerInfo(
    val uid: String = "",
    val name: String = "",
    val head: String = "",
    val roleId: Int = 0,
    val word: String = "",
    val win: Int = 0
)
