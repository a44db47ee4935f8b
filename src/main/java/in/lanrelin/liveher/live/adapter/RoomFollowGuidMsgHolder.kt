/*
 * The room asks the user to follow it (type 908, content is the room's follow words): the button
 * follows the room.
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
import `in`.lanrelin.liveher.live.newroom.RoomViewModel

/**
 * Shows a room message as a notice row. The message content is the notice text as it arrives, and
 * the action button follows the room.
 */
class RoomFollowGuidMsgHolder(p: ViewGroup) : BaseViewHolder<ZegoRoomMessage>(p, R.layout.room_msg_notice_item) {
    override fun setData(data: ZegoRoomMessage) {
        val binding = RoomMsgNoticeItemBinding.bind(itemView)
        // bindNotice hides the action button, so it has to run before the button is made visible
        // and labelled here.
        binding.bindNotice(data, data.content)
        binding.txtNoticeAction.visibility = View.VISIBLE
        binding.txtNoticeAction.setText(R.string.live_room_follow)
        binding.txtNoticeAction.setOnClickListener {
            // The tap does nothing unless the holder's context is a FragmentActivity.
            val activity = context as? FragmentActivity ?: return@setOnClickListener
            // A ViewModelProvider scoped to the activity returns the RoomViewModel instance the
            // room screen already holds. The call passes 1 to unOrFollowRoom.
            ViewModelProvider(activity)[RoomViewModel::class.java].unOrFollowRoom(1)
        }
    }
}
