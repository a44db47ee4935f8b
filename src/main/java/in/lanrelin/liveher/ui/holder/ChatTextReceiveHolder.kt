/*
 * Binds an incoming text message. The text view gets the message text, the receiver-side bubble
 * and the double-click and long-click handlers, and the avatar takes the listener's receiver-side
 * frame and head. The like-mood and tip views are set from the same message after base setData has
 * run.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemChatTextreceviceBinding
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.model.ChatDataBean

/**
 * 文本
 */
class ChatTextReceiveHolder(parent: ViewGroup, listener: ChatDateItemClickListener) :
    ChatBaseHolder<ChatDataBean>(parent, R.layout.item_chat_textrecevice, listener) {
    override fun setData(data: ChatDataBean) {
        super.setData(data)
        val item = data
        val viewBinding = ItemChatTextreceviceBinding.bind(itemView)
        val txtChatItemContent = viewBinding.txtChatItemContent
        txtChatItemContent.text = item.msg
        // The receiver-side bubble id and false are what set this row apart from the sent variant,
        // which passes the sender id and true.
        setBgAndColor(txtChatItemContent, listener.toBubbleId(), false)
        setupDoubleClickListener(txtChatItemContent, item)
        setupLongClickListener(txtChatItemContent, item)
        val avatarView = viewBinding.imgChatItemHead
        setupAvatar(avatarView, listener.toMicFrame(), listener.toHead(), item)
        val vLikeInMoodRightTop = viewBinding.viewLikeInMood
        val root = viewBinding.root
        setupLikeMood(vLikeInMoodRightTop, item, root)
        val rlTipLeft = viewBinding.rlTip
        setupTipVisibility(rlTipLeft,item.isLasted)
    }
}
