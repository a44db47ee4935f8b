/*
 * The user follows the room but is no member (type 943): the button joins the room as a member.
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
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.newroom.RoomViewModel

/**
 * Notice row that names the current room and offers a button that calls joinRoomMember. The
 * message's messageCategory records whether that button was already used.
 */
class RoomFollowJoinMessageHolder(p: ViewGroup) : BaseViewHolder<ZegoRoomMessage>(p, R.layout.room_msg_notice_item) {
    override fun setData(data: ZegoRoomMessage) {
        val binding = RoomMsgNoticeItemBinding.bind(itemView)
        // The room name is read from the RoomBizV2 singleton. If it has no room info or config,
        // the string is formatted with an empty name.
        val roomName = RoomBizV2.instance.roomInfo?.roomConfig?.roomName ?: ""
        binding.bindNotice(data, context.getString(R.string.room_msg_follow_join, roomName))
        binding.txtNoticeAction.visibility = View.VISIBLE
        binding.txtNoticeAction.setText(R.string.room_join_member_button)
        // The button is enabled only while messageCategory is 0. A row rebound to a message whose
        // button was already tapped therefore shows it disabled.
        binding.txtNoticeAction.isEnabled = data.messageCategory == 0
        binding.txtNoticeAction.setOnClickListener {
            val activity = context as? FragmentActivity ?: return@setOnClickListener
            // The flag is written on the message object itself, so it survives recycling. The
            // button is disabled at once, so a second tap cannot call the join again.
            data.messageCategory = 1
            binding.txtNoticeAction.isEnabled = false
            // The join goes through the activity-scoped RoomViewModel with the arguments -1 and 0.
            ViewModelProvider(activity)[RoomViewModel::class.java].joinRoomMember(-1, 0)
        }
    }
}
