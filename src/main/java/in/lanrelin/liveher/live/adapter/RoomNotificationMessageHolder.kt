/*
 * A notification of the room (type 913): its text, ready spanned when the room built it.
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
 * Notice row whose text is the message's prebuilt mSpanned when one is set, and the raw content
 * otherwise. The head image, the tap that opens the info card, and the hidden action button all
 * come from bindNotice.
 */
class RoomNotificationMessageHolder(p: ViewGroup) : BaseViewHolder<ZegoRoomMessage>(p, R.layout.room_msg_notice_item) {
    override fun setData(data: ZegoRoomMessage) {
        // The elvis falls back to content only when mSpanned is null, so a set span keeps its
        // styling.
        RoomMsgNoticeItemBinding.bind(itemView).bindNotice(data, data.mSpanned ?: data.content)
    }
}
