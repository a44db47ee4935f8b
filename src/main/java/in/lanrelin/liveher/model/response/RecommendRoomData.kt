/*
 * The recommendation rules of the social, voice and moments pages.
 */
package `in`.lanrelin.liveher.model.response

data class RecommendRoomData(
    val socialRecommendList: List<RecommendItem> = emptyList(),
    val voiceRecommendList: List<RecommendItem> = emptyList(),
    val momentRecommendList: List<RecommendItem> = emptyList()
)
