/*
 * Binds received an emoji message (msgType 26): the emoji picture (info.icon) without a bubble; a tap plays
 * the emoji again through the listener. The head shows the peer's avatar and frame, and a tap on it goes to the listener.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemChatEmojiReceiveBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.model.ChatDataBean

class ChatEmojiReceiveHolder(val p: ViewGroup, listener: ChatDateItemClickListener) :
    ChatBaseHolder<ChatDataBean>(p, R.layout.item_chat_emoji_receive, listener) {

    override fun setData(data: ChatDataBean) {
        super.setData(data)
        val context = p.context
        val b = ItemChatEmojiReceiveBinding.bind(itemView)
        b.imgChatItemHead.load(listener.toMicFrame(), listener.toHead())
        b.imgChatItemHead.setOnClickListenerDebounced { listener.itemClick(dataPosition, data, it) }
        val info = data.info
        b.imgEmoji.loadImage(info.icon, context)
        b.imgEmoji.setOnClickListenerDebounced {
            listener.rePlayQuickInteraction(info.emojiId)
        }
    }
}
