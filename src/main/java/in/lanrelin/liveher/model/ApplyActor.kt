/*
 * A user waiting in the room's mic queue.
 */
package `in`.lanrelin.liveher.model

data class ApplyActor(
    val aid: String = "",
    val name: String = "",
    val head: String = "",
    val micFrame: String = "",
    val vipMedal: String = "",
    val userLevel: Int = 0,
    val badgeList: List<String> = emptyList(),
    val gender: Int = 0,
    val age: Int = 0
)
