/*
 * Pauses the gift wall's image loads while the list is flung and resumes them once it settles or
 * is dragged, so fast scrolling does not start a load for every icon passing by.
 */
package `in`.lanrelin.liveher.ui.frgms

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

class GiftWallListScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val context = recyclerView.context
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            Glide.with(context).pauseRequests()
        } else {
            Glide.with(context).resumeRequests()
        }
    }
}
