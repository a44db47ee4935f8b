/*
 * The entries of the room menu.
 */
package `in`.lanrelin.liveher.live.newroom.adapter

import android.content.Context
import android.view.ViewGroup

import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import `in`.lanrelin.liveher.model.RoomMenuBean

class RoomMenuAdapter(context: Context) : RecyclerArrayAdapter<RoomMenuBean>(context) {
    /**
     * Every menu entry, whatever its view type, is drawn by RoomMenuHolder.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> = RoomMenuHolder(parent)
}
