/*
 * Pages of the background dialog (store and the user's own), one fragment each; the tabs above
 * the pager are the dialog's own views.
 */
package `in`.lanrelin.liveher.live.newroom.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class RoomBackgroundPageAdapter(
    fm: FragmentManager,
    @Suppress("unused") private val context: Context,
    private val fragments: List<Fragment>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]
}
