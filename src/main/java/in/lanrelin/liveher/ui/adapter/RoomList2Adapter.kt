/*
 * The rooms of a room list page, one RoomListHolder per room.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.model.response.RoomListBean
import `in`.lanrelin.liveher.ui.holder.RoomListHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * Draws RoomListBean rows with RoomListHolder, while PopularRoomAdapter draws the same bean with
 * PopularRoomHolder.
 */
class RoomList2Adapter(context: Context) : RecyclerArrayAdapter<RoomListBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        // viewType is ignored and !! throws a NullPointerException on a null parent.
        return RoomListHolder(parent!!)
    }
}
