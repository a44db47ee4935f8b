/*
 * A recommendation rule of a page: how often it may pop up and after how much silence, scrolling
 * or clicks.
 */
package `in`.lanrelin.liveher.model.response

data class RecommendItem(
    val id: Int = 0,
    var popLimit: Int = 0,
    val silentTime: Int = 0,
    val scrollDuration: Int = 0,
    val clickCount: Int = 0
)
