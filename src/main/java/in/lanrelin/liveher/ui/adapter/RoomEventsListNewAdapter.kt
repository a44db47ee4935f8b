/*
 * The room events (all events, or the user's own); taps on a row's buttons (subscribe, share, join) go
 *  * to the listener.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.model.response.RoomEvents
import `in`.lanrelin.liveher.ui.holder.EventsListHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class RoomEventsListNewAdapter(context: Context, val innerListener: InnerItemOnclickListener<RoomEvents>?) : RecyclerArrayAdapter<RoomEvents>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return EventsListHolder(parent!!, innerListener)
    }
}
