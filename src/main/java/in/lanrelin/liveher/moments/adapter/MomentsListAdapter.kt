/*
 * The moments feed: each moment in the layout of its kind (text, pictures, a link or shared room,
 * a repost, a background theme, a video), all sharing MomentsListHolder's parts. type is the feed
 * (recommended, following, ...); showTopic shows a moment's topic line; lifecycle stops the video
 * players with the screen.
 */
package `in`.lanrelin.liveher.moments.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import `in`.lanrelin.liveher.model.Moments
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.holder.MomentsListV2VideoHolder
import `in`.lanrelin.liveher.moments.interfaces.MomentListListener
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class MomentsListAdapter(
    context: Context,
    val listener: MomentListListener<Moments>,
    val lifecycle: Lifecycle,
    val type: Int,
    val showTopic: Boolean
) : RecyclerArrayAdapter<Moments>(context) {

    override fun getViewType(position: Int): Int {
        val share = getItem(position)?.toMomentShareBean() ?: return TEXT
        val quote = share.mQuote
        return when {
            quote != null && quote.videoId.isNotEmpty() -> VIDEO
            quote != null && quote.type == 1 -> REPOST
            quote != null -> LINK
            share.mImgsList.isNotEmpty() -> PIC
            getItem(position)?.theme != null -> THEME
            else -> TEXT
        }
    }

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> = when (viewType) {
        VIDEO -> MomentsListV2VideoHolder(parent, listener)
        REPOST -> MomentsListHolder(parent, R.layout.item_moments_list_repost, listener)
        LINK -> MomentsListHolder(parent, R.layout.item_moments_list_link, listener)
        PIC -> MomentsListHolder(parent, R.layout.item_moments_list_pic, listener)
        THEME -> MomentsListHolder(parent, R.layout.item_moments_list_theme, listener)
        else -> MomentsListHolder(parent, R.layout.item_moments_list_text, listener)
    }

    companion object {
        const val TEXT = 0
        const val PIC = 1
        const val LINK = 2
        const val REPOST = 3
        const val THEME = 4
        const val VIDEO = 5
    }
}
