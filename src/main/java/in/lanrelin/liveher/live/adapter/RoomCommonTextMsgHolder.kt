/*
 * Shows a message's precomputed spanned text. When the message content is a VoteResponse, a tap
 * anywhere on the row posts an info card for that response's optUser. A null message gives empty
 * text and no listener.
 */
package `in`.lanrelin.liveher.live.adapter

import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemRoomRepeatMsgEndBinding
import `in`.lanrelin.liveher.event.OpenInfoCardEvent
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.model.response.VoteResponse
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import org.greenrobot.eventbus.EventBus

class RoomCommonTextMsgHolder(parent: ViewGroup) : BaseViewHolder<ZegoRoomMessage>(parent, R.layout.item_room_repeat_msg_end) {
    override fun setData(data: ZegoRoomMessage?) {
        val endBind = ItemRoomRepeatMsgEndBinding.bind(itemView)
        val spanned = data?.mSpanned

        val obj = data?.contentObj
        // Only VoteResponse contents set a listener here. Other contents clear itemView's listener.
        if (obj is VoteResponse) {
            itemView.setOnClickListenerDebounced {
                EventBus.getDefault().post(OpenInfoCardEvent().apply {
                    aid = obj.optUser.uid
                    name = obj.optUser.name
                    head = obj.optUser.head
                })
            }
        } else {
            itemView.setOnClickListener(null)
        }
        // The text comes from mSpanned as already built on the message. It is not formatted in
        // this holder.
        endBind.mContentText.text = spanned
    }
}
