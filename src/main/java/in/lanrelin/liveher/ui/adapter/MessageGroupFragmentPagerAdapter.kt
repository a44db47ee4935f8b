/*
 * The pages of the message center (chats, friends) with tab views of their own: getTabView builds
 * a tab's title, and tabPressed / tabNormal switch it between the selected (larger, bold) and the
 * normal style. The titles are string resources.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout

class MessageGroupFragmentPagerAdapter(
    fm: FragmentManager,
    private val mContext: Context,
    private val titles: List<Int>,
    private val fragments: List<Fragment>,
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence =
        titles.getOrNull(position)?.let { mContext.getString(it) } ?: ""

    fun getTabView(position: Int, selected: Boolean): View {
        val textView = TextView(mContext).apply {
            gravity = Gravity.CENTER
            text = getPageTitle(position)
        }
        applyStyle(textView, selected)
        return textView
    }

    fun tabPressed(tab: TabLayout.Tab?) {
        (tab?.customView as? TextView)?.let { applyStyle(it, true) }
    }

    fun tabNormal(tab: TabLayout.Tab?) {
        (tab?.customView as? TextView)?.let { applyStyle(it, false) }
    }

    private fun applyStyle(textView: TextView, selected: Boolean) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (selected) 18f else 15f)
        textView.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        textView.alpha = if (selected) 1f else 0.6f
    }
}
