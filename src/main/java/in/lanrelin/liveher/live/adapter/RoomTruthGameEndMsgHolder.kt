/*
 * Shows the end row of a truth-or-dare round by copying the message's other field verbatim into
 * one text view; no other field of the message is read.
 */
package `in`.lanrelin.liveher.live.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemTruthGameEndMessageBinding
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class RoomTruthGameEndMsgHolder(parent: ViewGroup) : BaseViewHolder<ZegoRoomMessage>(
    parent,
    R.layout.item_truth_game_end_message
) {

    @SuppressLint("CheckResult")
    override fun setData(data: ZegoRoomMessage) {
        var binding = ItemTruthGameEndMessageBinding.bind(itemView)
        binding.txtMessage.text=data.other
    }

}
