/*
 * A ride (entrance animation) on a profile.
 */
package `in`.lanrelin.liveher.model.response

data class JoinCartonItem(
    val id: Int = 0,
    val joinIcon: String = "",
    val name: String = ""
)
