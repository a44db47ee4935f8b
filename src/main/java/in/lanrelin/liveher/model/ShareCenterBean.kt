/*
 * A target of the share sheet: its icon, label and whether it is shown.
 */
package `in`.lanrelin.liveher.model

data class ShareCenterBean(
    val icon: Int = 0,
    val title: String = "",
    val isShow: Boolean = true
)
