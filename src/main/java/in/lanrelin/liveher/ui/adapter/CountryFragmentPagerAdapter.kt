/*
 * Supplies one room-list fragment per country and builds the matching custom tab views. Pages and
 * tab views both index the same tabs list, so its order and size define the pager, and only the
 * visible page's fragment is resumed.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import `in`.lanrelin.liveher.databinding.ViewMainCountryTabLayoutBinding
import `in`.lanrelin.liveher.expansion.createHelveticaNeueFont
import `in`.lanrelin.liveher.expansion.createHelveticaNeueMediumFont
import `in`.lanrelin.liveher.model.CountryBean
import `in`.lanrelin.liveher.ui.frgms.RoomListFragment

class CountryFragmentPagerAdapter(fm: FragmentManager, private val context: Context,
                                  private val tabs: ArrayList<CountryBean>) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): RoomListFragment {
        // Only the country code varies between pages; the second argument is always 2.
        return RoomListFragment.newInstance(
                tabs[position].countryCode,
                2
        )
    }

    override fun getCount(): Int {
        return tabs.size
    }

    /**
     * Inflates a new view on every call. A position outside tabs leaves the text unset but still
     * applies isSel to the root, and a selected tab also switches its text to the medium font.
     */
    fun getTabView(position: Int, isSel: Boolean): RelativeLayout {
        val tabBinding = ViewMainCountryTabLayoutBinding.inflate(LayoutInflater.from(context))
        tabs.getOrNull(position)?.let {
            tabBinding.viewTabText.text = it.countryName
            if (isSel) {
                tabBinding.viewTabText.createHelveticaNeueMediumFont()
            } else {
                tabBinding.viewTabText.createHelveticaNeueFont()
            }
        }
        tabBinding.root.isSelected = isSel
        return tabBinding.root
    }

}
