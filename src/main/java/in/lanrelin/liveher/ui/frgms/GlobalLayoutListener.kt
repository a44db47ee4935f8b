/*
 * Waits for the room list's first layout with rows: then the hint over the list is cleared and the
 * listener takes itself off the list's view tree.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.view.ViewTreeObserver
import `in`.lanrelin.liveher.widget.easyrecyclerview.EasyRecyclerView

class GlobalLayoutListener(
    private val recyclerView: EasyRecyclerView,
    private val fragment: RoomListFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if ((recyclerView.adapter?.itemCount ?: 0) > 0) {
            fragment.hintView?.showNothing()
            recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
