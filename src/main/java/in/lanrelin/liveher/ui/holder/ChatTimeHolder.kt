/*
 * Binds a timestamp row in the chat list by showing the bean's stime text. It overrides setData
 * without calling the base version, so no message-level setup runs for this row.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemChatStimeBinding
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.model.ChatTimeBean

class ChatTimeHolder(parent: ViewGroup, listener: ChatDateItemClickListener) :
    ChatBaseHolder<ChatTimeBean>(parent, R.layout.item_chat_stime, listener) {
    override fun setData(data: ChatTimeBean) {
        val datStimeBinding = ItemChatStimeBinding.bind(itemView)
        datStimeBinding.txtChatItemStime.text = data.stime
    }

}
