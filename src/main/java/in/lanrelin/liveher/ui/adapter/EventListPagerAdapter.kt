/*
 * The two pages of the events screen (all events, mine), in the order given.
 */
package `in`.lanrelin.liveher.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import `in`.lanrelin.liveher.BaseV2Fragment

class EventListPagerAdapter(
    fm: FragmentManager,
    private val fragments: List<BaseV2Fragment>,
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]
}
