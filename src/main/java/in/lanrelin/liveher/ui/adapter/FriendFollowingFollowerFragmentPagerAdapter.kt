/*
 * The friends, following and followers pages; the titles are string resources.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * titles holds string resource ids. They are resolved through mContext only when a tab asks for
 * its label.
 */
class FriendFollowingFollowerFragmentPagerAdapter(
    private val mContext: Context,
    fm: FragmentManager,
    private val titles: List<Int>,
    private val fragments: List<Fragment>,
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    /**
     * A position with no title id shows an empty label. Titles and fragments are paired by index.
     */
    override fun getPageTitle(position: Int): CharSequence =
        titles.getOrNull(position)?.let { mContext.getString(it) } ?: ""
}
