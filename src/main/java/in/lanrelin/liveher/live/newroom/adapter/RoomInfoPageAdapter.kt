/*
 * Pages of a room dialog's tabs: one fragment per page, titled by the string resource at the
 * same position.
 */
package `in`.lanrelin.liveher.live.newroom.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class RoomInfoPageAdapter(
    fm: FragmentManager,
    private val context: Context,
    private val titleIds: List<Int>,
    private val fragments: List<Fragment>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence? =
        titleIds.getOrNull(position)?.let { context.getString(it) }
}
