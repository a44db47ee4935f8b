/*
 * Spacing of the two-column grid of the family members' rooms: 8dp between columns and rows,
 * 16dp at the outer edges.
 */
package `in`.lanrelin.liveher.ui.act.family

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import `in`.lanrelin.liveher.expansion.dp

class MemberRoomItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val half = 4.dp
        val edge = 16.dp
        if (position % 2 == 0) {
            outRect.left = edge
            outRect.right = half
        } else {
            outRect.left = half
            outRect.right = edge
        }
        outRect.top = if (position < 2) 0 else half
        outRect.bottom = half
    }
}
