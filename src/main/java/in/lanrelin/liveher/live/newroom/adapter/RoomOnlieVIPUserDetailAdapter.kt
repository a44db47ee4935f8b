/*
 * The online VIP users, three to a row; onItemClick gets the tapped user.
 */
package `in`.lanrelin.liveher.live.newroom.adapter

import android.content.Context
import android.view.ViewGroup

import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import `in`.lanrelin.liveher.model.live.RoomOnlineUserBean

/**
 * Each item is one row, a list of up to three users. onItemClick is handed to the row so that it
 * reports the single user tapped.
 */
class RoomOnlieVIPUserDetailAdapter(context: Context, private val onItemClick: (RoomOnlineUserBean) -> Unit) :
    RecyclerArrayAdapter<List<RoomOnlineUserBean>>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        RoomOnlineVIPUserDetailHolder(parent, onItemClick)
}
