/*
 * The profile's dress-up entry: whether it shows, its picture and the activity page it opens.
 */
package `in`.lanrelin.liveher.model.response

data class DecorationVo(
    val decorateSwitch: Int = 0,
    val decorateUrl: String = "",
    val activityUrl: String = ""
)
