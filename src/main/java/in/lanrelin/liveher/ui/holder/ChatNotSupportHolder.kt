/*
 * Shows a fixed tip for a chat message the app cannot display. The base class binds the shared
 * item state first, and the text comes from a string resource, never from the message.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemChatNotSupportBinding
import `in`.lanrelin.liveher.expansion.getStr
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.model.ChatDataBean

class ChatNotSupportHolder(parent: ViewGroup, listener: ChatDateItemClickListener) :
    ChatBaseHolder<ChatDataBean>(parent, R.layout.item_chat_not_support, listener) {

    override fun setData(data: ChatDataBean) {
        super.setData(data)
        val binding = ItemChatNotSupportBinding.bind(itemView)
        binding.txtIntimacy.text = getStr(R.string.chat_not_support_tip)
    }
}
