/*
 * Holds one entry's fields; unset values default to empty strings and a vipLevel of zero.
 */
package `in`.lanrelin.liveher.model.response

data class ProtectItem(
    val aid: String = "",
    val guardValue: String = "",
    val head: String = "",
    val micFrame: String = "",
    val name: String = "",
    val vipMedal: String = "",
    val vipLevel: Int = 0
)
