/*
 * Body of a recommended-room request.
 */
package `in`.lanrelin.liveher.model.response

data class RecommendParam(val page: String = "")
