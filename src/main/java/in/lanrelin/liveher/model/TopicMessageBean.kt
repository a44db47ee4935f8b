/*
 * Carries one topic message with its topic, data, room id and sequence number.
 */
package `in`.lanrelin.liveher.model

class TopicMessageBean(
    val topic: String = "",
    val data: String = "",
    val roomid: String = "",
    val seqid: Long = 0L
)
