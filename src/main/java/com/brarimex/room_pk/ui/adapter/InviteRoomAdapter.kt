/*
 * Rows of the room invite sheet, one InviteRoomHolder each.
 */
package com.brarimex.room_pk.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.brarimex.room_pk.R
import com.brarimex.room_pk.model.RoomBean
import com.brarimex.room_pk.ui.holder.InviteRoomHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * Turns each RoomBean of the adapter's list into a row inflated from item_invite_room and bound by
 * InviteRoomHolder; the caller fills the list and sets the selection flags on the beans.
 */
class InviteRoomAdapter(context: Context) : RecyclerArrayAdapter<RoomBean>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return InviteRoomHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_invite_room, parent, false))
    }
}
