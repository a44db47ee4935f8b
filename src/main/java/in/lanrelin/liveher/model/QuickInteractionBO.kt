package `in`.lanrelin.liveher.model

/**
 * 快速寒暄
 */
data class QuickInteractionBO(
    var emojiId: String = ""
)
