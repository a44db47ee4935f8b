/*
 * Scrolling the family home: the toolbar gains its background over the card's height, and the
 * join button slides away while the page moves down and comes back when it moves up.
 */
package `in`.lanrelin.liveher.ui.act.family

import android.graphics.Color
import `in`.lanrelin.liveher.databinding.LayoutFamilyHomeActivityBinding

class FamilyHomeScrollListener(
    private val binding: LayoutFamilyHomeActivityBinding,
    private val activity: FamilyHomePageActivity
) : FamilyHomeScrollView.ScrollListener {
    override fun onScroll(scrollY: Int, oldScrollY: Int) {
        val range = binding.viewFamilyPage.viewFamilyInfo.height.coerceAtLeast(1)
        val alpha = (255 * scrollY.coerceIn(0, range) / range)
        binding.ysToolbar.setBackgroundColor(Color.argb(alpha, 0x1B, 0x10, 0x2E))
        when {
            scrollY > oldScrollY -> activity.hideButton()
            scrollY < oldScrollY -> activity.showButton()
        }
    }
}
