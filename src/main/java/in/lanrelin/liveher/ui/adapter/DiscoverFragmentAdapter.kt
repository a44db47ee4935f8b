/*
 * Serves a fixed list of ready-made fragments and their titles to a pager, resuming only the
 * current page. items and titles are indexed in parallel, so titles needs at least as many entries
 * as items.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.os.Parcelable

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class DiscoverFragmentAdapter(fm: FragmentManager, val mContext: Context, private val items: List<Fragment>, private val titles: List<String>) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Fragment {
        return items[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
    /**
     * Exceptions from restoring saved state are printed and swallowed instead of propagating.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        try {
            super.restoreState(state, loader)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
