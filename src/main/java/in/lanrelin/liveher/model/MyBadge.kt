/*
 * A badge in the wearing screen; status above 0 when it is worn.
 */
package `in`.lanrelin.liveher.model

data class MyBadge(
    val badge_id: Int = 0,
    val icon: String = "",
    val name: String = "",
    var status: Int = 0
)
