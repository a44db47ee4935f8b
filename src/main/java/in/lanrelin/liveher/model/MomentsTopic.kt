/*
 * A row of the topic picker; isHead marks the "no topic" header row.
 */
package `in`.lanrelin.liveher.model

data class MomentsTopic(
    val name: String = "",
    val topicRid: Int = 0,
    val isHead: Boolean = false,
    val momentNum: Int = 0
)
