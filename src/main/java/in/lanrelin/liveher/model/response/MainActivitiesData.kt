/*
 * The activities pop-up of the home screen: its version (shown once a day per version) and pages.
 */
package `in`.lanrelin.liveher.model.response

data class MainActivitiesData(
    val popupVersion: String = "",
    val list: List<ActivitiesData> = emptyList()
)
