/*
 * A user that can be put on a gift vote (userType 1 is the "add" tile); select while picked.
 */
package `in`.lanrelin.liveher.model.response

data class VoteUser(
    val userType: Int = 0,
    val aid: String = "",
    val name: String = "",
    val head: String = "",
    val micFrame: String = "",
    val vipMedal: String = "",
    val ulvl: Int = 0,
    val badge: List<String> = emptyList(),
    val gender: Int = 0,
    val age: Int = 0,
    val newRole: Int = 0,
    var select: Boolean = false
)
