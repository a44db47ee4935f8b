/*
 * A kind of topic offered when a topic is created: its id and name.
 */
package `in`.lanrelin.liveher.moments.model

data class TopicType(
    val id: Int = 0,
    val name: String = ""
)
