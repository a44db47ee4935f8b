/*
 * Shows a warning row from item_chat_warning, with all binding and listener handling inherited
 * from ChatBaseHolder.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.model.MsgType

class ChatWarningHolder(
    parent: ViewGroup, listener: ChatDateItemClickListener
) : ChatBaseHolder<MsgType>(
    parent, R.layout.item_chat_warning, listener
)
