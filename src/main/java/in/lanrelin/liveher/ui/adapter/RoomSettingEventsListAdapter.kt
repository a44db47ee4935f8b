/*
 * The events of a room in its settings; taps on a row's buttons go to the listener.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.model.response.RoomEvents
import `in`.lanrelin.liveher.ui.holder.RoomSettingEventsListHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class RoomSettingEventsListAdapter(context: Context, val listener: InnerItemOnclickListener<RoomEvents>?) : RecyclerArrayAdapter<RoomEvents>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return RoomSettingEventsListHolder(parent!!, listener)
    }
}
