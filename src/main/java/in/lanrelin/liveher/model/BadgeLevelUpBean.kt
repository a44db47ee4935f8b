/*
 * A push telling that a badge went up a level: the badge and its names and icon.
 */
package `in`.lanrelin.liveher.model

data class BadgeLevelUpBean(
    val badge_id: Int = 0,
    val icon: String = "",
    val en_badge_name: String = "",
    val ar_badge_name: String = ""
)
