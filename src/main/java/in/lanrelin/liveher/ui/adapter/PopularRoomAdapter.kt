/*
 * The popular rooms of the new page, one PopularRoomHolder per room.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.model.response.RoomListBean
import `in`.lanrelin.liveher.ui.holder.PopularRoomHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * Shows RoomListBean rows with PopularRoomHolder; RoomList2Adapter takes the same bean but draws
 * it with RoomListHolder.
 */
class PopularRoomAdapter(context: Context) : RecyclerArrayAdapter<RoomListBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        // All rows share one holder whatever viewType is; !! throws on a null parent.
        return PopularRoomHolder(parent!!)
    }
}
