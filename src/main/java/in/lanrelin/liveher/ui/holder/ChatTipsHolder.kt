/*
 * Binds a tip row by putting the bean's msg into the tips view. Base setData is not called, so
 * this row gets no avatar, click or bubble setup.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemChatTipsBinding
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.model.ChatTipsBean

/**
 * 提示
 */
class ChatTipsHolder(parent: ViewGroup, listener: ChatDateItemClickListener) :
    ChatBaseHolder<ChatTipsBean>(parent, R.layout.item_chat_tips, listener) {
    override fun setData(data: ChatTipsBean) {

        val binding = ItemChatTipsBinding.bind(itemView)

        binding.tips.text = data.msg
    }

}
