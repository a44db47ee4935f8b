/*
 * The rooms of the hot list, one HotListHolder per room, and the quick-match entry
 * (PopularGameMatchHolder) of itemType 1: onMatchGame gets the game tapped, for which the page
 * opens its match dialog.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.model.LiveBean
import `in`.lanrelin.liveher.ui.holder.HotListHolder
import `in`.lanrelin.liveher.ui.holder.PopularGameMatchHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class HotListAdapter(context: Context, val onMatchGame: (Int) -> Unit = {}) :
    RecyclerArrayAdapter<LiveBean>(context) {

    /** The hot page's full-width quick-match entry is itemType 1. */
    override fun getViewType(position: Int): Int = getItem(position).itemType

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return if (viewType == 1) PopularGameMatchHolder(parent!!, onMatchGame) else HotListHolder(parent!!)
    }
}
