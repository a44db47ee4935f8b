/*
 * A blocked user.
 */
package `in`.lanrelin.liveher.model

/**
 * Every field has a default, so the class can be built with no arguments.
 */
data class BlackListBean(
    val aid: String = "",
    val name: String = "",
    val head: String = "",
    val micFrame: String = "",
    val vipMedal: String = "",
    val gender: Int = 0,
    val age: Int = 0
)
