/*
 * Groups square entries with nextUrl and rankUrl, and only rankUrl may be null.
 */
package `in`.lanrelin.liveher.roshambo.model

data class RoshamboSquareData(
    val list: List<RoshamboSquareBean> = emptyList(),
    val nextUrl: String = "",
    val rankUrl: String? = null,
    val number: Int = 0
)
