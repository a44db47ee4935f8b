/*
 * Supplies the pages and custom tab views for the gift picker. The caller passes fragments and
 * title resource ids in matching order. getTabView builds each tab's TextView, and tabPressed and
 * tabNormal restyle that view when a TabLayout selection changes. Colour and font therefore stay
 * in step only if these two methods are called on select and unselect.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.createHelveticaNeueFont
import `in`.lanrelin.liveher.expansion.createHelveticaNeueMediumFont
import `in`.lanrelin.liveher.expansion.getDp

class GiftsFragmentPagerAdapter(
    fm: FragmentManager,
    private val context: Context,
    private val titles: List<Int>,
    private val fragments: List<Fragment>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * The page count comes from fragments, so getTabView needs titles to be at least as long or
     * titles[pos] throws.
     */
    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    /**
     * This title does not use titles: position 0 reads gift_regular and every other position reads
     * gift_special.
     */
    override fun getPageTitle(position: Int): CharSequence = if (position == 0){
        context.resources.getString(R.string.gift_regular)
    } else {
        context.resources.getString(R.string.gift_special)
    }

    /**
     * The text colour follows isSel, but the medium font and isSelected follow pos == 0. A tab
     * made with isSel true at another position therefore gets the selected colour with the regular
     * font.
     */
    @SuppressLint("UseCompatLoadingForColorStateLists", "ResourceType")
    fun getTabView(pos: Int,isSel:Boolean): TextView =
        TextView(context).apply {
            setTextColor(ContextCompat.getColor(context,if (isSel)  R.color.light_black else R.color.white70alpha))
            textSize = 14f
            includeFontPadding = false
            setText(titles[pos])
            setPaddingRelative(12.getDp(), 0, 12.getDp(), 0)
            if (pos == 0)
                createHelveticaNeueMediumFont()
            else
                createHelveticaNeueFont()
        }.apply {
            if (pos == 0)
                isSelected = true
        }

    /**
     * This does nothing unless the tab's custom view is a TextView, such as one from getTabView.
     * It sets the selected colour and the medium font.
     */
    fun tabPressed(tab: TabLayout.Tab?) {
        (tab?.customView as? TextView)?.apply {
            setTextColor(ContextCompat.getColor(context,R.color.light_black))
            createHelveticaNeueMediumFont()
        }
    }

    /**
     * This reverses tabPressed with the dimmed colour and the regular font. Like tabPressed, it
     * skips tabs whose custom view is not a TextView.
     */
    fun tabNormal(tab: TabLayout.Tab?) {
        (tab?.customView as? TextView)?.apply {
            setTextColor(ContextCompat.getColor(context,R.color.white70alpha))
            createHelveticaNeueFont()
        }
    }
}
