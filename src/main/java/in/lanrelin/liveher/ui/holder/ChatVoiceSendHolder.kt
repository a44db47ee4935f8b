/*
 * Binds an outgoing voice message into an item_chat_voicesend row, on top of the shared chat-row
 * setup in ChatBaseHolder. setData runs the base binding first, starts a Glide file load of
 * data.msg, and then fills the bound views. The bubble width grows with the clip length. The
 * duration label and the frame animation follow data.states. The avatar, sending state, like mood
 * and tip views go through base helpers together with the listener.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemChatVoicesendBinding
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.model.ChatDataBean
import `in`.lanrelin.liveher.utils.SystemUtils
import java.io.File

class ChatVoiceSendHolder(
    parent: ViewGroup, listener: ChatDateItemClickListener
) : ChatBaseHolder<ChatDataBean>(
    parent,
    R.layout.item_chat_voicesend,
    listener
) {
    @SuppressLint("SetTextI18n", "CheckResult")
    override fun setData(data: ChatDataBean) {
        super.setData(data)
        Glide.with(context).asFile().load(data.msg)
            .into(object : CustomTarget<File>() {
                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                }
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        with(ItemChatVoicesendBinding.bind(itemView)) {
            setBgAndColor(txtChatItemVoiceContent, 0, true)
            setupDoubleClickListener(txtChatItemVoiceContent, data)
            setupLongClickListener(txtChatItemVoiceContent, data)
            val l = txtChatItemVoiceContent.layoutParams
            // The width is 150dp spread over 60 seconds, plus a fixed 70dp, and is truncated to
            // whole pixels. For example, "30" gives 150/60*30 + 70 = 145dp, anything above 60 is
            // held at 60 and gives 220dp, and a non-numeric time counts as 1 and gives 72.5dp.
            l.width = (SizeUtils.applyDimension(150f, TypedValue.COMPLEX_UNIT_DIP) / 60f * (data.info.time.toIntOrNull() ?: 1).let {
                if (it <= 60) {
                    it.toFloat()
                } else 60f
            } + SizeUtils.applyDimension(70f, TypedValue.COMPLEX_UNIT_DIP)).toInt()
            txtChatItemVoiceContent.layoutParams = l
            txtChatItemVoiceTime.text = data.info.time + "″"
            // The duration label is hidden only when states is 1 or 2 and is shown for every other
            // value.
            txtChatItemVoiceTime.visibility = if (data.states == 1 || data.states == 2) View.GONE else View.VISIBLE
            setupAvatar(imgChatItemHead, listener.fromMicFrame(), listener.fromHead(), data)
            setupSendingStates(data, pgbChatItem, frameChatItemResend, frameChatItemError)
            imgChatItemVoice.setImageResource(if (SystemUtils.isRTL()) R.drawable.frame_chat_send_voice else R.drawable.frame_chat_recieve_voice)
            (imgChatItemVoice.drawable as AnimationDrawable?)?.apply {
                if (data.states == 3) {
                    start()
                } else {
                    stop()
                }
            }
            setupLikeMood(viewLikeInMood, data, root)
            setupTipVisibility(rlTip, data.isLasted)
        }
    }
}
