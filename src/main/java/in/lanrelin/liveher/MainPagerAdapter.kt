/*
 * The pages of the home screen, one a key of R.array.main_key_tabs: "0" social, "1" rooms,
 * "2" moments, "3" chat and "4" me, in the order of BottomBar's indexes. The pages learn that they
 * are shown through the user-visible hint, which their BaseV2Fragment turns into
 * onFirstUserVisible and onUserVisible.
 */
package `in`.lanrelin.liveher

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import `in`.lanrelin.liveher.ui.frgms.ChatGroupFragment
import `in`.lanrelin.liveher.ui.frgms.HomeGroupFragment
import `in`.lanrelin.liveher.ui.frgms.MeFragment
import `in`.lanrelin.liveher.ui.frgms.MomentGroupFragment
import `in`.lanrelin.liveher.ui.frgms.SocialFragment

@Suppress("DEPRECATION")
class MainPagerAdapter(
    fm: FragmentManager,
    private val context: Context,
    private val tabs: Array<String>
) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int = tabs.size

    override fun getItem(position: Int): Fragment = when (tabs[position]) {
        "0" -> SocialFragment()
        "1" -> HomeGroupFragment()
        "2" -> MomentGroupFragment()
        "3" -> ChatGroupFragment()
        "4" -> MeFragment()
        else -> throw IllegalArgumentException("unknown main tab ${tabs[position]}")
    }

    override fun getPageTitle(position: Int): CharSequence = context.getString(
        when (tabs[position]) {
            "0" -> R.string.start_tab_social
            "1" -> R.string.start_tab_room
            "2" -> R.string.start_tab_moment
            "3" -> R.string.start_tab_chat
            else -> R.string.me
        }
    )
}
