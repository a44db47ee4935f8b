/*
 * One tile of the room's function center: icon (a drawable, or an animation when iconType is 1),
 * title, whether it is shown and whether a tap closes the dialog, and its red dot, counter, tip
 * and label.
 */
package `in`.lanrelin.liveher.model

data class PlayCenterBean(
    var icon: Int = 0,
    var title: String = "",
    var isShow: Boolean = true,
    var isClose: Boolean = true,
    var showRed: Boolean = false,
    var showTips: Int = 0,
    var tips: String = "",
    var show: Int = 0,
    var redNum: Int = 0,
    var iconType: Int = 0,
    var labelName: String = ""
) {
    /** true while the tile's action is loading */
    var loading: Boolean = false

    val isLoading: Boolean
        get() = loading
}
