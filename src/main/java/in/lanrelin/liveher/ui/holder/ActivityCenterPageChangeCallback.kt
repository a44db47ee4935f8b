/*
 * Keeps the activity center pager of the banner header endless: the pager has a copy page at
 * each end, and when a move settles on one of them it jumps without animation to the real page it
 * copies (the first copy to the last real page, the last copy to the first). While the user drags
 * the pager the header's auto-scroll stops, and it starts again when the drag ends.
 */
package `in`.lanrelin.liveher.ui.holder

import androidx.viewpager2.widget.ViewPager2

class ActivityCenterPageChangeCallback(
    private val viewPager: ViewPager2,
    private val header: BannerHeaderView
) : ViewPager2.OnPageChangeCallback() {

    private var dragging = false

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        when (state) {
            ViewPager2.SCROLL_STATE_DRAGGING -> {
                dragging = true
                header.stopUnifiedAutoScroll(false)
            }

            ViewPager2.SCROLL_STATE_IDLE -> {
                val count = viewPager.adapter?.itemCount ?: 0
                if (count > 2) {
                    when (viewPager.currentItem) {
                        0 -> viewPager.setCurrentItem(count - 2, false)
                        count - 1 -> viewPager.setCurrentItem(1, false)
                    }
                }
                if (dragging) {
                    dragging = false
                    header.startUnifiedAutoScroll(header.mLifecycleOwner)
                }
            }
        }
    }
}
