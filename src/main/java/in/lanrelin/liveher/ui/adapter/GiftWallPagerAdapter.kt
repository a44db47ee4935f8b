/*
 * Supplies a two-page ViewPager of gift-wall lists with matching tab titles and tab views. Page 1
 * is the sent list and every other position is the received list. getPageTitle uses this same
 * split, and getTabView builds a tab label from that title.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LayoutGiftWallListBinding
import `in`.lanrelin.liveher.ui.frgms.GiftWallListFragment
import `in`.lanrelin.liveher.ui.frgms.GiftWallSendListFragment

class GiftWallPagerAdapter(fm: FragmentManager, private val context: Context) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int = 2
    /**
     * Each call creates a new fragment through newInstanse, and only position 1 selects the sent
     * list.
     */
    override fun getItem(position: Int): BaseViewBindingFragment<LayoutGiftWallListBinding> = when (position) {
        1 -> GiftWallSendListFragment.newInstanse()
        else -> GiftWallListFragment.newInstanse()
    }

    override fun getPageTitle(position: Int): CharSequence =
        context.getString(
            when (position) {
                1 -> R.string.family_gift_send
                else -> R.string.family_gift_recv
            }
        )

    /**
     * The layout is inflated with no parent, and the title is applied only when its root is a
     * TextView. Only position 0 starts selected.
     */
    fun getTabView(pos: Int): View {
        val view = LayoutInflater.from(context).inflate(R.layout.live_tab_wealt, null, false)
        (view as? TextView)?.apply {
            text = getPageTitle(pos)
            isSelected = pos == 0
        }
        return view
    }
}
