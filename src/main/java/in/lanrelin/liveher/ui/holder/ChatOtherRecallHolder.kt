/*
 * Shows the notice that the other party recalled a message, after the base class binds the shared
 * item state.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemChatOtherRecallBinding
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.model.ChatDataBean

class ChatOtherRecallHolder(parent: ViewGroup, listener: ChatDateItemClickListener) :
    ChatBaseHolder<ChatDataBean>(parent, R.layout.item_chat_other_recall, listener) {

    override fun setData(data: ChatDataBean) {
        super.setData(data)
        val binding = ItemChatOtherRecallBinding.bind(itemView)
        // 显示对方撤回消息的提示，包含对方昵称
        val toName = listener.toName()
        binding.tvChatOtherRecall.text = context.resources.getString(
            R.string.chat_recall_other_hint,
            "\"$toName\""
        )
    }
}
