/*
 * Hands a fixed list of fragments to a FragmentPagerAdapter that keeps only the current page
 * resumed. Titles come from a parallel list through getTitle, which callers use instead of
 * getPageTitle.
 */
package `in`.lanrelin.liveher.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * ViewPager适配器
 */
class ViewPagerFragmentPagerAdapter(
        fm: FragmentManager,
        private val mFragmentList: List<Fragment>,
        private val mTitleList: List<String>): FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(i: Int): Fragment {
        return mFragmentList[i]
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    fun getTitle(i: Int): String {
        // An index beyond the title list returns an empty string, so the title list may be shorter
        // than the fragment list.
        if (i in 0 .. mTitleList.lastIndex) {
            return mTitleList[i]
        }
        return ""
    }
}
