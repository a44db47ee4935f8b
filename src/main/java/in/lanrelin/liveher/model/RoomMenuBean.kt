/*
 * An item of a mic seat's menu: icon, label, whether it is shown and whether it has a red dot.
 */
package `in`.lanrelin.liveher.model

data class RoomMenuBean(
    val icon: Int = 0,
    val name: String = "",
    val isShow: Boolean = true,
    val isShowRed: Boolean = false,
    /** a tap on the entry closes the menu */
    val isClose: Boolean = true
) {
    val title: String
        get() = name

    val showRed: Boolean
        get() = isShowRed
}
