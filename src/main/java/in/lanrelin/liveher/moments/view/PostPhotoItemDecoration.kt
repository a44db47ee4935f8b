/*
 * Spacing of a grid of photos with spanCount columns: a small gap between the photos, none at the
 * outer edges.
 */
package `in`.lanrelin.liveher.moments.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import `in`.lanrelin.liveher.expansion.dp

class PostPhotoItemDecoration(private val spanCount: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val gap = 4.dp
        val column = position % spanCount
        outRect.left = column * gap / spanCount
        outRect.right = gap - (column + 1) * gap / spanCount
        if (position >= spanCount) outRect.top = gap
    }
}
