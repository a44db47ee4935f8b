/*
 * Body of the feedback (like 3 / dislike 2) on an automatic chat reply; built as
 * StFeedbackBody[name, userId, type].
 */
package `in`.lanrelin.liveher.model

data class StFeedbackBody(val name: String, val userId: String, val type: Int) {
    companion object {
        operator fun get(name: String, userId: String, type: Int) = StFeedbackBody(name, userId, type)
    }
}
