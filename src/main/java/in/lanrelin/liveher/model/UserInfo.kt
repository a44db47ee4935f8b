/*
 * A user shown on a room banner.
 */
package `in`.lanrelin.liveher.model

data class UserInfo(
    val aid: String = "",
    val name: String = "",
    val head: String = "",
    val ridData: RidData = RidData()
)
