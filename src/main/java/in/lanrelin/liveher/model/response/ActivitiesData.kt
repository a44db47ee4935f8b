/*
 * A page of the activities pop-up: banner, title and picture.
 */
package `in`.lanrelin.liveher.model.response

data class ActivitiesData(
    val bannerId: String = "",
    val title: String = "",
    val preview: String = "",
    val url: String = "",
    val atype: Int = 0,
    val actionValue: String = ""
)
