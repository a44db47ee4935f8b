/*
 * A user in the room's contribution ranking, with the total as shown.
 */
package `in`.lanrelin.liveher.model.response

data class Contribution(
    val aid: String = "",
    val name: String = "",
    val head: String = "",
    val micFrame: String = "",
    val vipMedal: String = "",
    val gender: Int = 0,
    val age: Int = 0,
    val ulvl: Int = 0,
    val badge: List<String> = emptyList(),
    val total: String = ""
)
