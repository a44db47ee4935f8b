/*
 * The room's online users in the online list.
 */
package `in`.lanrelin.liveher.live.newroom.adapter

import android.content.Context
import android.view.ViewGroup

import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import `in`.lanrelin.liveher.model.live.RoomOnlineUserBean

class RoomOnlieUserDetailAdapter(context: Context) : RecyclerArrayAdapter<RoomOnlineUserBean>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> = RoomOnlieUserDetailHolder(parent)
}
