/*
 * Binds an outgoing text message with the same steps as the received variant. It uses the
 * listener's sender-side bubble, frame and head instead, passes true to setBgAndColor, and adds
 * the sending-state views found only in the sent layout.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemChatTextsendBinding
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.model.ChatDataBean

class ChatTextSendHolder(parent: ViewGroup, listener: ChatDateItemClickListener) :
    ChatBaseHolder<ChatDataBean>(parent, R.layout.item_chat_textsend, listener) {

    override fun setData(data: ChatDataBean) {
        super.setData(data)
        val item = data
        val viewBinding = ItemChatTextsendBinding.bind(itemView)
        val txtChatItemContent = viewBinding.txtChatItemContent
        txtChatItemContent.text = item.msg
        setBgAndColor(txtChatItemContent, listener.fromBubbleId(), true)
        setupDoubleClickListener(txtChatItemContent, item)
        setupLongClickListener(txtChatItemContent, item)
        val avatarView = viewBinding.imgChatItemHead
        setupAvatar(avatarView, listener.fromMicFrame(), listener.fromHead(), item)
        val pbSend = viewBinding.pgbChatItem
        val frameChatItemResend = viewBinding.frameChatItemResend
        val frameChatItemError = viewBinding.frameChatItemError
        // The progress bar, resend frame and error frame go to setupSendingStates together with
        // the message, so all three are set from that same message on every bind.
        setupSendingStates(item, pbSend, frameChatItemResend, frameChatItemError)
        val vLikeInMoodRightTop = viewBinding.viewLikeInMood
        val root = viewBinding.root
        setupLikeMood(vLikeInMoodRightTop, item, root)
        val rlTipRight = viewBinding.rlTip
        setupTipVisibility(rlTipRight,item.isLasted)
    }
}
