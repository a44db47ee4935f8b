/*
 * Spacing of the vote dialog's option list: 10dp below each option row, none below the header.
 */
package `in`.lanrelin.liveher.dialog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import `in`.lanrelin.liveher.expansion.getDp

class VoteItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.set(0, 0, 0, if (position > 0) getDp(10) else 0)
    }
}
