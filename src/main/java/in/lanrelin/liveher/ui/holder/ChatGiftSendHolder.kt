/*
 * Binds one sent-gift chat row: it marks the bean as sent, loads the avatar and gift icon, shows
 * the count, and shows a play button only for some gift types. Avatar, play and resend taps all go
 * to the shared listener with position, bean and tapped view, which tells them apart. Count logs
 * events both at bind time and on tap.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.View
import android.view.ViewGroup

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemChatGiftSendBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.model.ChatDataBean
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.utils.SystemUtils

/**
 *Description : 送出礼物 holder
 */
class ChatGiftSendHolder(p: ViewGroup, listener: ChatDateItemClickListener) :
    ChatBaseHolder<ChatDataBean>(
        p, R.layout.item_chat_gift_send, listener
    ) {

    override fun setData(data: ChatDataBean) {
        super.setData(data)
        // Mutates the bean itself, so anything else holding this ChatDataBean sees send as true.
        data.isSend = true
        val binding = ItemChatGiftSendBinding.bind(itemView)

        binding.viewChatItemGiftContentBg.setBackgroundResource(
            if (SystemUtils.isRTL()) R.drawable.sp_text_object_bg_rtl else R.drawable.sp_text_object_bg
        )

        binding.imgChatItemHead.run {
            this.load(listener.fromMicFrame(), listener.fromHead())
            setOnClickListenerDebounced { listener.itemClick(dataPosition, data, it) }
        }

        // When msgType is 8 a bundled drawable is shown; otherwise msg is used as the image
        // source.
        binding.imgChatItemGiftIcon.loadImage(
            if (data.msgType == 8) R.drawable.sender else data.msg,
            context
        )
        // For example, sendNum 5 shows ×5.
        binding.txtChatItemGiftNums.text = "×" + data.info.sendNum
        val playBtn = binding.imgChatItemGiftPlay
        // For gatype 3, 7 or 8 this branch also wires the click handler and logs an exposure event
        // on every bind.
        playBtn.visibility =
            if (data.info.gatype == 3 || data.info.gatype == 7 || data.info.gatype == 8) {
                playBtn.setOnClickListenerDebounced {
                    Count.getInstance().onEvent("msg_giftmsg_play_click")
                    listener.itemClick(dataPosition, data, playBtn)
                }
                Count.getInstance().onEvent("msg_giftmsg_play_event")
                View.VISIBLE
            } else {
                View.GONE
            }

        // 送礼重发
        Count.getInstance().onEvent("msg_giftmsg_resend_event")
        binding.txtChatItemGiftResend.run {
            setOnClickListenerDebounced {
                Count.getInstance().onEvent("msg_giftmsg_resend_click")
                listener.itemClick(dataPosition, data, binding.txtChatItemGiftResend)
            }
        }
    }
}
