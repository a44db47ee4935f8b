/*
 * The pages of the room background "mine" tab with their titles.
 */
package `in`.lanrelin.liveher.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Only the page on screen is resumed, because of BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT. A title
 * and a fragment belong together when they share an index.
 */
class BackgroundMineFragmentAdapter(
    fm: FragmentManager,
    private val titles: List<String>,
    private val fragmentList: List<Fragment>,
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = fragmentList.size

    override fun getItem(position: Int): Fragment = fragmentList[position]

    /**
     * A position with no title, for example when titles is shorter than fragmentList, shows an
     * empty tab label instead of throwing.
     */
    override fun getPageTitle(position: Int): CharSequence = titles.getOrNull(position) ?: ""
}
