/*
 * Result of choosing a truth-or-dare topic for the selected user.
 */
package `in`.lanrelin.liveher.model

data class TruthResult(
    val topicType: Int = 0,
    val topicNameEn: String = "",
    val topicNameAr: String = ""
)
