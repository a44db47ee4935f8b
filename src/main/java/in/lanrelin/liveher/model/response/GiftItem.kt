/*
 * A gift in a profile's gift wall top four.
 */
package `in`.lanrelin.liveher.model.response

data class GiftItem(
    val gid: Int = 0,
    val icon: String = "",
    val name: String = "",
    val num: Int = 0
)
