/*
 * The users asking for a mic; an admin sees the invite button, and taps go to the listener.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.model.ApplyActor
import `in`.lanrelin.liveher.ui.holder.RoomMicApplyListHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class RoomMicApplyListAdapter(context: Context, private val admin: Boolean, val listener: InnerItemOnclickListener<ApplyActor>) : RecyclerArrayAdapter<ApplyActor>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return RoomMicApplyListHolder(parent!!, admin, listener)
    }
}
