/*
 * Shows a room announcement with its text, adding a trailing arrow icon only when messageID is 1.
 */
package `in`.lanrelin.liveher.live.adapter

import android.view.ViewGroup

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemListRoomAnnounceBinding
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class RoomAnnouonceMsgHolder(p: ViewGroup) : BaseViewHolder<ZegoRoomMessage>(p, R.layout.item_list_room_announce) {
    override fun setData(data: ZegoRoomMessage) {
        val binding = ItemListRoomAnnounceBinding.bind(itemView)
        binding.txtRoomMsgRoomAnnounceContent.text = data.content
        // Passing 0 clears that drawable slot, so a recycled view that showed the arrow loses it
        // when messageID is not 1.
        binding.txtRoomMsgRoomAnnounce.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (data.messageID == 1) {
            R.drawable.icon_arrow_right_purple
        } else {
            0
        }, 0)
    }
}
