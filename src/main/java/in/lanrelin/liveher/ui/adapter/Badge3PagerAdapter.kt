/*
 * Supplies the three badge pages of a ViewPager and their tab views. getItem, getPageTitle and
 * getTabView all key off the same position, and getCount fixes the count at 3, so all four must
 * change together. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment is
 * resumed.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.createHelveticaNeueMediumFont
import `in`.lanrelin.liveher.ui.frgms.Badge2Fragment
import `in`.lanrelin.liveher.ui.frgms.BadgeFragment
import `in`.lanrelin.liveher.ui.frgms.EasyRecyClerViewV2Fragment

class Badge3PagerAdapter(fm: FragmentManager, private val context: Context) :
    FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): EasyRecyClerViewV2Fragment {
        // Position 0 and any out-of-range value yield BadgeFragment with 1, position 1 yields
        // Badge2Fragment with 2, and position 2 yields BadgeFragment with 3.
        return when (position) {
            1 -> Badge2Fragment.newInstanse(2)
            2 -> BadgeFragment.newInstanse(3)
            else -> BadgeFragment.newInstanse(1)
        }
    }


    override fun getCount(): Int {
        return 3
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            1 -> {
                context.getString(R.string.badge_tab_today)
            }
            2 -> {
                context.getString(R.string.badge_tab_one_time)

            }
            else -> {
                context.getString(R.string.badge_tab_behavioral)

            }
        }
    }

    fun getTabView(pos: Int): View {
        val inflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(R.layout.item_badge_tab, null, false)
        val tv = view as? TextView
        if (tv != null) {
            tv.text = getPageTitle(pos)
            tv.createHelveticaNeueMediumFont()
            // Only position 0 starts selected, matching the first page shown. If the inflated root
            // is not a TextView, the view is returned without a label or font.
            tv.isSelected = pos == 0
        }
        return view
    }
}
