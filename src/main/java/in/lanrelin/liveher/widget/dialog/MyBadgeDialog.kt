/*
 * Bottom sheet with three tabs of badge pages. The tabs are not-exchanged, exchanged and my
 * emoticons. A fragment pager adapter supplies the pages, and TabLayoutMediator links the tab
 * strip to the pager so that tabs follow page swipes and the other way round.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.view.Gravity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogMyBadgeBinding
import `in`.lanrelin.liveher.ui.adapter.MyBadgeFragmentPagerAdapter

class MyBadgeDialog(val mContext: Context) : YSBindingDialog<DialogMyBadgeBinding>(mContext) {

    /**
     * Assigned in init. Reading it before the view binding is set up throws
     * UninitializedPropertyAccessException.
     */
    lateinit var badgeAdapter: MyBadgeFragmentPagerAdapter

    override fun onCreateViewBinding(): DialogMyBadgeBinding {
        return DialogMyBadgeBinding.inflate(layoutInflater)
    }

    override fun DialogMyBadgeBinding.init() {
        // Keeps up to three pages on each side alive, so all three tabs stay built while switching
        // between them.
        viewPager.offscreenPageLimit = 3
        badgeAdapter = MyBadgeFragmentPagerAdapter(mContext)
        viewPager.adapter = badgeAdapter
        // The position-to-label mapping must match the adapter's page order. Any position above 2
        // gets a tab with no text.
        val tabLayoutMediator = TabLayoutMediator(xtablayout, viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            when (position) {
                0 -> tab.setText(R.string.brarimex_non_exchanged)
                1 -> tab.setText(R.string.brarimex_exchanged)
                2 -> tab.setText(R.string.brarimex_my_emoticon)
            }
        }
        // attach runs after the adapter is set, because TabLayoutMediator requires the pager to
        // already have an adapter when it attaches.
        tabLayoutMediator.attach()
    }

    override fun getGravity(): Int
        = Gravity.BOTTOM
}
