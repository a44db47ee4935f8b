/*
 * Spaces the rows of the family ranking list: 8 dp between rows and 12 dp at the sides.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import `in`.lanrelin.liveher.expansion.getDp

class FamilyRankItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(12.getDp(), 0, 12.getDp(), 8.getDp())
    }
}
