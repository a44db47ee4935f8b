/*
 * A StaggeredGridLayoutManager that survives the IndexOutOfBoundsException RecyclerView can throw
 * from onLayoutChildren when the data changes between a notify and the next layout; the layout is
 * skipped and the next pass draws the current data.
 */
package `in`.lanrelin.liveher.widget

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class CatchStaggeredGridLayoutManager(spanCount: Int, orientation: Int) :
    StaggeredGridLayoutManager(spanCount, orientation) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }
}
