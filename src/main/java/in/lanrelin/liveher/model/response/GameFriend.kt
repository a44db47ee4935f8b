/*
 * A friend that can be invited into a game room; select once invited.
 */
package `in`.lanrelin.liveher.model.response

data class GameFriend(
    val aid: String = "",
    val name: String = "",
    val head: String = "",
    val micFrame: String = "",
    val vipMedal: String = "",
    val gender: Int = 0,
    val age: Int = 0,
    val ulvl: Int = 0,
    val badgeList: List<String> = emptyList(),
    var select: Boolean = false
)
