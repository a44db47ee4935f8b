/*
 * A downloaded home-screen theme (config.json in the theme folder): bottom bar, top navigation,
 * moment and room buttons, and the icons that fall as confetti. Icon fields name files of the
 * theme folder; colours are "#AARRGGBB" text.
 */
package `in`.lanrelin.liveher.theme

import android.graphics.Color
import androidx.annotation.Keep

@Keep
data class ThemeConfigV2(
    val bottomTabbar: BottomTabbar = BottomTabbar(),
    val topNavConfig: TopNavConfig = TopNavConfig(),
    val moment: Moment = Moment(),
    val room: Room = Room(),
    val floatScreen: List<String> = emptyList()
) {
    @Keep
    data class BottomTabbar(
        val backgroundIcon: String = "",
        val backgroundNavIcon: String = "",
        val navColor: String = "",
        val navSelectedColor: String = "",
        val navSelectedBgIcon: String = "",
        val navList: List<NavItem> = emptyList()
    )

    @Keep
    data class NavItem(
        val navIcon: String = "",
        val navSelectedIcon: String = "",
        val navIconJson: String = "",
        val navSelectedIconJson: String = ""
    )

    @Keep
    data class TopNavConfig(
        val topIcon: String = "",
        val navColor: String = "",
        val navSelectedColor: String = ""
    ) {
        val navColorInt: Int get() = parse(navColor)
        val navSelectedColorInt: Int get() = parse(navSelectedColor)

        private fun parse(color: String): Int = try {
            Color.parseColor(color)
        } catch (e: Exception) {
            0
        }
    }

    @Keep
    data class Moment(
        val noticeIcon: String = "",
        val penIcon: String = "",
        val postIcon: String = "",
        val topicIcon: String = ""
    )

    @Keep
    data class Room(
        val createRoomIcon: String = "",
        val searchIcon: String = ""
    )
}
