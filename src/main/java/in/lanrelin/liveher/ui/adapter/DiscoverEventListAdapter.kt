/*
 * The events playing now on the discover page; taps on a row's buttons go to the listener.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.model.response.EventData
import `in`.lanrelin.liveher.ui.holder.DiscoverEventHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class DiscoverEventListAdapter(context: Context, val inner: InnerItemOnclickListener<EventData>) : RecyclerArrayAdapter<EventData>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return DiscoverEventHolder(parent!!, inner)
    }
}
