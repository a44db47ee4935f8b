/*
 * An interest label on a profile.
 */
package `in`.lanrelin.liveher.model.response

data class LabelItem(
    val label: String = "",
    val icon: String = ""
) {
    fun toInterestTagBean(): InterestTagBean = InterestTagBean(type = 1, label = label, url = icon)
}
