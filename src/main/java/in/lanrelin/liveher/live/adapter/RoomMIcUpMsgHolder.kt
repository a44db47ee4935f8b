/*
 * Binds a chat row that invites the user to take a mic. The message content is never read: the row
 * is just given rounded corners and a tap handler that posts TakeMicEvent(1) on the default
 * EventBus, the same event RoomMicGuidHolder posts.
 */
package `in`.lanrelin.liveher.live.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemRoomLiveUpMicMessageBinding
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toRoundRect
import `in`.lanrelin.liveher.model.TakeMicEvent
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

import org.greenrobot.eventbus.EventBus

class RoomMIcUpMsgHolder(parent: ViewGroup) :
    BaseViewHolder<ZegoRoomMessage>(parent, R.layout.item_room_live_up_mic_message) {
    @SuppressLint("SetTextI18n", "CheckResult")
    override fun setData(data: ZegoRoomMessage) {
        val mBinding = ItemRoomLiveUpMicMessageBinding.bind(itemView)
        // Sets a 100dp corner radius on the row's root view, and does so again on every bind.
        mBinding.root.toRoundRect(100.dp)
        // Whatever subscribes to TakeMicEvent on the default bus acts on the tap; this holder
        // keeps no state of its own.
        mBinding.root.setOnClickListenerDebounced {
            EventBus.getDefault().post(TakeMicEvent(1))
        }
    }

}
