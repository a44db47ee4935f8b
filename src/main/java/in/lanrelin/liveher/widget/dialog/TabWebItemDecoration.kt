/*
 * Spacing of TabWebDialog's tab strip: 8dp between tabs and at both ends, mirrored for
 * right-to-left layouts.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives each tab half a space on both sides and a full space at the outer ends, so two halves meet
 * as one full gap. At density 2 the space is 16 px: the first tab gets 16 before and 8 after,
 * middle tabs 8 and 8, and the last 8 and 16.
 */
class TabWebItemDecoration(private val rv: RecyclerView) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val space = (8 * rv.resources.displayMetrics.density).toInt()
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        val start = if (position == 0) space else space / 2
        val end = if (position == last) space else space / 2
        if (ViewCompat.getLayoutDirection(parent) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            outRect.set(end, 0, start, 0)
        } else {
            outRect.set(start, 0, end, 0)
        }
    }
}
