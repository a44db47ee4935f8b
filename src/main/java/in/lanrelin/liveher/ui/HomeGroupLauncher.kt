/*
 * Remembers which home tab and room sub-page to show: a push or deep link sets them before the
 * home screen opens, and without one the tab the user was on last time is restored. Opening the
 * social tab is remembered as the last page.
 */
package `in`.lanrelin.liveher.ui

import `in`.lanrelin.liveher.BottomBar
import `in`.lanrelin.liveher.PopularPage
import `in`.lanrelin.liveher.RoomPage
import `in`.lanrelin.liveher.utils.PreferenceUtils

class HomeGroupLauncher {

    private var mainPage: BottomBar = BottomBar.ROOM
    private var roomPage: RoomPage = RoomPage.POPULAR
    private var popularPage: PopularPage = PopularPage.HOT

    fun getMainPage(): BottomBar = mainPage

    /** Whether the home screen is on its rooms tab. */
    fun isCurrentRoom(): Boolean = mainPage == BottomBar.ROOM

    fun setMainPage(page: BottomBar) {
        mainPage = page
        if (page != BottomBar.SOCIAL) {
            PreferenceUtils.setPrefBoolean(KEY_LAST_SOCIAL, false)
        }
    }

    fun getRoomPage(): RoomPage = roomPage

    fun setRoomPage(page: RoomPage) {
        roomPage = page
    }

    fun getPopularPage(): PopularPage = popularPage

    fun setPopularPage(page: PopularPage) {
        popularPage = page
    }

    /**
     * Restores the tab stored by the last visit: the social tab when it was open, else rooms.
     */
    fun parseLastPage() {
        mainPage = if (PreferenceUtils.getPrefBoolean(KEY_LAST_SOCIAL, false)) BottomBar.SOCIAL else BottomBar.ROOM
    }

    /**
     * The user opened the social tab; the next start without a target opens it again.
     */
    fun joinSocial() {
        PreferenceUtils.setPrefBoolean(KEY_LAST_SOCIAL, true)
    }

    companion object {
        private const val KEY_LAST_SOCIAL = "home_last_page_social"
    }
}
