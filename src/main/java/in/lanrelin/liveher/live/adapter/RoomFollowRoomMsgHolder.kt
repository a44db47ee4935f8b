/*
 * A user followed the room (type 723; content is the user's head).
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

/**
 * Notice row saying that a user followed the room, using the sender's name for the text and the
 * sender's head for the image.
 */
class RoomFollowRoomMsgHolder(p: ViewGroup) : BaseViewHolder<ZegoRoomMessage>(p, R.layout.room_msg_notice_item) {
    override fun setData(data: ZegoRoomMessage) {
        val binding = RoomMsgNoticeItemBinding.bind(itemView)
        // When the message carries no head, its content is copied into fromUserHead before
        // bindNotice loads the image. The copy stays on the message, so later binds skip this
        // step.
        if (data.fromUserHead.isEmpty()) data.fromUserHead = data.content
        binding.bindNotice(data, context.getString(R.string.room_msg_followed_room, data.fromUserName))
    }
}
