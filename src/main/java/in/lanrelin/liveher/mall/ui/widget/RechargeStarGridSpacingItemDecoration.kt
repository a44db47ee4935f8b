/*
 * Spacing of the recharge-star page's grid: the header row spans the width untouched, the ride
 * cells below get an even gap on every side.
 */
package `in`.lanrelin.liveher.mall.ui.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import `in`.lanrelin.liveher.expansion.dp

class RechargeStarGridSpacingItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position <= 0) return
        val gap = 6.dp
        outRect.set(gap, gap, gap, gap)
    }
}
