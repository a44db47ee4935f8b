/*
 * The user's own room backgrounds: bgType 2 lists the uploaded ones (with their menu), any other
 * type the owned ones. Clicks go to listener.
 */
package `in`.lanrelin.liveher.live.newroom.adapter

import android.content.Context
import android.view.ViewGroup

import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.model.response.Background

class RoomBackgroundMineListAdapter(
    context: Context,
    private val bgType: Int,
    private val listener: InnerItemOnclickListener<Background>
) : RecyclerArrayAdapter<Background>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        if (bgType == TYPE_UPLOAD) RoomBackgroundMineUpHolder(parent, listener) else RoomBackgroundMineHolder(parent, listener)

    companion object {
        const val TYPE_UPLOAD = 2
    }
}
