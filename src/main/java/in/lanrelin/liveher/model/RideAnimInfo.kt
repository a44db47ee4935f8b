/*
 * The ride (entrance animation) a user has on, shown on the profile.
 */
package `in`.lanrelin.liveher.model

data class RideAnimInfo(
    val id: Int = 0,
    val name: String = "",
    val icon: String = "",
    val url: String = "",
    val type: Int = 0
)
