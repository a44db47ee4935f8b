/*
 * The room conquest banner: level, progress towards the target, end time (seconds), leader's head
 * and the page it opens.
 */
package `in`.lanrelin.liveher.model

data class ConquerBean(
    val level: Int = 0,
    val url: String = "",
    val total_value: Int = 0,
    val current_value: Int = 0,
    val end_time: Long = 0,
    val head: String = ""
)
