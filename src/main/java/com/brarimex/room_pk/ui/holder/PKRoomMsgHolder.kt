/*
 * A room message about a PK (PK started, ended, its lucky round and the like): the message text
 * on the PK message background.
 */
package com.brarimex.room_pk.ui.holder

import android.view.ViewGroup
import com.brarimex.room_pk.R
import com.brarimex.room_pk.databinding.ItemPkRoomMsgBinding
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class PKRoomMsgHolder(parent: ViewGroup) : BaseViewHolder<ZegoRoomMessage>(parent, R.layout.item_pk_room_msg) {
    override fun setData(data: ZegoRoomMessage) {
        ItemPkRoomMsgBinding.bind(itemView).txtPkRoomMsg.text = data.content
    }
}
