/*
 * Someone in the room followed the user (type 933); the user can follow back.
 */
package `in`.lanrelin.liveher.live.adapter

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import org.greenrobot.eventbus.EventBus

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.RoomMsgNoticeItemBinding
import `in`.lanrelin.liveher.event.OpenInfoCardEvent
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.presenters.YSPresenter

/**
 * Notice row for a user who followed the current user, with a follow-back button. The button's
 * state lives in the message's messageCategory: 0 means not yet followed back, anything else means
 * following.
 */
class RoomFollowMeMsgHolder(p: ViewGroup) : BaseViewHolder<ZegoRoomMessage>(p, R.layout.room_msg_notice_item) {
    /**
     * The message this holder currently shows. The follow callback compares against it because the
     * holder may be rebound to another message before the answer arrives.
     */
    private var bound: ZegoRoomMessage? = null

    override fun setData(data: ZegoRoomMessage) {
        bound = data
        val binding = RoomMsgNoticeItemBinding.bind(itemView)
        binding.bindNotice(data, context.getString(R.string.room_msg_follow_me, data.fromUserName))
        binding.txtNoticeAction.visibility = View.VISIBLE
        // The enabled state and the label both derive from messageCategory. For example, 1 gives a
        // disabled button that reads live_room_following.
        binding.txtNoticeAction.isEnabled = data.messageCategory == 0
        binding.txtNoticeAction.setText(if (data.messageCategory == 0) R.string.live_room_follow else R.string.live_room_following)
        binding.txtNoticeAction.setOnClickListener {
            // The row only changes in onComplete, after YSPresenter.follow answers for the
            // sender's id and head.
            YSPresenter.follow(data.fromUserID, data.fromUserHead, object : DataListener<Int> {
                override fun onComplete(result: Int) {
                    // The message is marked even when the row has moved on, so the next bind of
                    // this message shows the following state.
                    data.messageCategory = 1
                    // If the holder now shows a different message, updating this binding would
                    // paint the wrong row, so the callback stops here.
                    if (bound !== data) return
                    binding.txtNoticeAction.isEnabled = false
                    binding.txtNoticeAction.setText(R.string.live_room_following)
                }
            })
        }
    }
}
