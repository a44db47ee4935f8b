/*
 * Shows a send-intercept item with its own layout, using only base-class binding and no
 * per-message logic.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.model.MsgType

class ChatSendInterceptHolder(parent: ViewGroup, listener: ChatDateItemClickListener) :
    ChatBaseHolder<MsgType>(parent, R.layout.item_chat_send_intercept, listener) {

}
