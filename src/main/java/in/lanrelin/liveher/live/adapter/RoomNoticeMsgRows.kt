/*
 * Shared binding of the notice rows of the public screen: the sender's head (a tap opens the
 * sender's card) and the notice text.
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

internal fun RoomMsgNoticeItemBinding.bindNotice(data: ZegoRoomMessage, text: CharSequence) {
    imgNoticeHead.loadImage(data.fromUserHead, root.context) { circleCrop() }
    imgNoticeHead.setOnClickListener {
        if (data.fromUserID.isNotEmpty()) {
            val event = OpenInfoCardEvent()
            event.aid = data.fromUserID
            event.name = data.fromUserName
            event.head = data.fromUserHead
            EventBus.getDefault().post(event)
        }
    }
    txtNoticeText.text = text
    txtNoticeAction.visibility = View.GONE
}
