/*
 * Binds a received gift message. It forces the item's send flag to false, draws a direction-aware
 * bubble, loads the gift image from the message body and shows the count. A play button appears
 * only for gatype 3, 7 or 8. The play and return taps pass their own view to listener.itemClick,
 * alongside analytics events.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemChatGiftReceiveBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.model.ChatDataBean
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.utils.SystemUtils

// ChatGiftReceiveHolder (礼物接收)
class ChatGiftReceiveHolder(p: ViewGroup, listener: ChatDateItemClickListener) :
    ChatBaseHolder<ChatDataBean>(p, R.layout.item_chat_gift_receive, listener) {
    override fun setData(data: ChatDataBean) {
        super.setData(data)
        // This writes into the bean itself on every bind, so any other code reading data.send for
        // this item afterwards sees false.
        data.isSend = false
        val binding = ItemChatGiftReceiveBinding.bind(itemView)

        // The receive-bubble background switches to its _rtl drawable when SystemUtils.isRTL()
        // returns true.
        binding.viewChatItemGiftContentBg.setBackgroundResource(if (SystemUtils.isRTL()) R.drawable.item_msg_bg_receive_left_rtl else R.drawable.item_msg_bg_receive_left)
        binding.imgChatItemHead.load(listener.toMicFrame(), listener.toHead())
        binding.imgChatItemHead.setOnClickListenerDebounced { listener.itemClick(dataPosition, data, this) }
        // data.msg is handed to loadImage as the image source, so for gift items the message body
        // carries what gets loaded.
        binding.imgChatItemGiftIcon.loadImage(data.msg, context)
        // The count is prefixed with a multiplication sign; for example, sendNum 5 renders as ×5.
        binding.txtChatItemGiftNums.text = "×${data.info.sendNum}"
        // The click listener and the play exposure event sit inside the visible branch, so both
        // happen only for gatype 3, 7 or 8; otherwise the button is simply GONE.
        binding.imgChatItemGiftPlay.visibility = if (data.info.gatype == 3 || data.info.gatype == 7 || data.info.gatype == 8) {
            binding.imgChatItemGiftPlay.setOnClickListenerDebounced {
                Count.getInstance().onEvent("msg_giftmsg_play_click")
                listener.itemClick(dataPosition, data, binding.imgChatItemGiftPlay)
            }
            Count.getInstance().onEvent("msg_giftmsg_play_event")
            View.VISIBLE
        } else View.GONE
        // This exposure event, like the play one above, is logged every time setData runs for the
        // row, not just once per message.
        Count.getInstance().onEvent("msg_giftmsg_return_event")
        binding.txtChatItemGiftResend.setOnClickListenerDebounced {
            Count.getInstance().onEvent("msg_giftmsg_return_click")
            listener.itemClick(dataPosition, data, binding.txtChatItemGiftResend)
        }
    }
}
