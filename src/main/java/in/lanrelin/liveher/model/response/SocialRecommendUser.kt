/*
 * A user recommended on the social page: profile, labels, where they are (userStatus) and
 * whether they were greeted; checked while picked for a group greeting. The country header, empty
 * and placeholder rows of the find-friends list are rows of this type too.
 */
package `in`.lanrelin.liveher.model.response

open class SocialRecommendUser(
    val aid: String = "",
    val name: String = "",
    val head: String = "",
    val gender: Int = 0,
    val vipMedal: String = "",
    val description: String = "",
    val newFlag: Int = 0,
    val userStatus: Int = 0,
    var greetStatus: Int = 0,
    val labelList: List<Label> = emptyList(),
    var checked: Boolean = false
) {
    data class Label(val labelName: String = "", val labelArname: String = "")
}
