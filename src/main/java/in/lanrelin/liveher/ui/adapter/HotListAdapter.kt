/*
 * The rooms of the hot list, one HotListHolder per room. onMatchGame is kept for the hot page's
 * quick-match entries: it gets the position of the entry, for which the page opens its match
 * dialog.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.model.LiveBean
import `in`.lanrelin.liveher.ui.holder.HotListHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class HotListAdapter(context: Context, val onMatchGame: (Int) -> Unit = {}) :
    RecyclerArrayAdapter<LiveBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return HotListHolder(parent!!)
    }
}
