/*
 * A guardian on a profile.
 */
package `in`.lanrelin.liveher.model.response

data class PersonalInfoProtect(
    val head: String = "",
    val micFrame: String = ""
)
