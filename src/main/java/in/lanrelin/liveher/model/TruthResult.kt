/*
 * Result of a turn of the truth-or-dare turntable: the topic of the player it chose (empty until
 * that player picks truth or dare).
 */
package `in`.lanrelin.liveher.model

data class TruthResult(
    val topicType: Int = 0,
    val topicNameEn: String = "",
    val topicNameAr: String = ""
)
