/*
 * Binds a row for a message the user recalled, with an edit action shown only for text-type
 * recalls.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.View
import android.view.ViewGroup

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemChatMeRecallBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.model.ChatDataBean

class ChatMeRecallHolder(parent: ViewGroup, listener: ChatDateItemClickListener) :
    ChatBaseHolder<ChatDataBean>(parent, R.layout.item_chat_me_recall, listener) {

    override fun setData(data: ChatDataBean) {
        super.setData(data)
        val binding = ItemChatMeRecallBinding.bind(itemView)
        binding.tvChatMeRecallEdit.visibility = if (data.isRecallTxtType) View.VISIBLE else View.GONE
        // The listener is attached on every bind, but a GONE view cannot be tapped, so only
        // text-type rows reach itemClick.
        binding.tvChatMeRecallEdit.setOnClickListenerDebounced { listener.itemClick(dataPosition, data, it) }
    }
}
