/*
 * Binds the chat's load-status row: a spinner while loading, or a reload button whose tap is
 * forwarded to the listener.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.View
import android.view.ViewGroup

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemChatLoadingBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.model.ChatLoadingBean

class ChatLoadingHolder(parent: ViewGroup, listener: ChatDateItemClickListener) : ChatBaseHolder<ChatLoadingBean>(
parent, R.layout.item_chat_loading, listener) {


    override fun setData(data: ChatLoadingBean) {
        super.setData(data)
        val binding = ItemChatLoadingBinding.bind(itemView)
        // A states value of 0 means loading, and any other value shows reload instead, so exactly
        // one of the two views is visible.
        binding.pgbChatItemLoading.visibility = if (data.states == 0) View.VISIBLE else View.GONE
        binding.imgChatItemReload.visibility = if (data.states != 0) View.VISIBLE else View.GONE
        // Forwards the tapped view along with dataPosition and the ChatLoadingBean.
        binding.imgChatItemReload.setOnClickListenerDebounced { listener.itemClick(dataPosition, data, it) }
    }
}
