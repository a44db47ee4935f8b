/*
 * Pages a fixed fragment list with FragmentPagerAdapter, keeping only the current fragment
 * resumed. getPageTitle reads a parallel title list and falls back to an empty string for
 * positions beyond it.
 */
package `in`.lanrelin.liveher.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class YsFragmentPagerAdapter (
        fm: FragmentManager,
        private val mFragmentList: List<Fragment>,
        private val mTitleList: List<String>): FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = mFragmentList.size

    override fun getItem(position: Int): Fragment = mFragmentList[position]

    override fun getPageTitle(position: Int): CharSequence {
        // The bounds check lets the title list be shorter than the fragment list without an index
        // error.
        return if (position in 0..mTitleList.lastIndex) {
            mTitleList[position]
        }else {
            ""
        }
    }
}
