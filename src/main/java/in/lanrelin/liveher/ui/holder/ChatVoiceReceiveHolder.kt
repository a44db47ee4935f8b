/*
 * Binds an incoming voice message. The bubble is sized from the clip duration, and the duration
 * label and the playing animation follow the message's states value. The avatar, click handlers,
 * like-mood and tip views get the same receiver-side setup as text rows, after base setData.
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
import `in`.lanrelin.liveher.databinding.ItemChatVoicereceviceBinding
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.model.ChatDataBean
import `in`.lanrelin.liveher.utils.SystemUtils
import java.io.File

class ChatVoiceReceiveHolder(parent: ViewGroup, listener: ChatDateItemClickListener) :
    ChatBaseHolder<ChatDataBean>(parent, R.layout.item_chat_voicerecevice, listener) {
    @SuppressLint("SetTextI18n")
    override fun setData(data: ChatDataBean) {
        super.setData(data)
        Glide.with(context)
            .asFile()
            .load(data.msg)
            .into(object : CustomTarget<File>() {
                override fun onLoadCleared(placeholder: Drawable?) {

                }

                override fun onResourceReady(resource: File, transition: Transition<in File>?) {

                }
            })
        val item = data
        val viewBinding = ItemChatVoicereceviceBinding.bind(itemView)
        val txtChatItemVoiceContent = viewBinding.txtChatItemVoiceContent
        // Here bubble id 0 is passed instead of listener.toBubbleId(), with false for the receiver
        // side.
        setBgAndColor(txtChatItemVoiceContent, 0, false)
        setupDoubleClickListener(txtChatItemVoiceContent, item)
        setupLongClickListener(txtChatItemVoiceContent, item)
        val layoutParams = txtChatItemVoiceContent.layoutParams
        // bubble width grows with the duration, capped at 60 seconds
        val time =
            (item.info.time.toIntOrNull() ?: 1).run { if (this > 60) 60f else this.toFloat() }
        // The width is 70dp plus 150dp scaled by time/60, with both terms converted to pixels. For
        // example, 30 seconds gives 70 + 75 = 145dp, 60 or more gives 220dp, and the 1-second
        // default gives 72.5dp.
        layoutParams.width = (SizeUtils.applyDimension(150f, TypedValue.COMPLEX_UNIT_DIP) / 60f * time +
                SizeUtils.applyDimension(70f, TypedValue.COMPLEX_UNIT_DIP)).toInt()
        txtChatItemVoiceContent.layoutParams = layoutParams
        val txtChatItemVoiceTime = viewBinding.txtChatItemVoiceTime
        txtChatItemVoiceTime.text = "${item.info.time}″"
        // States 1 and 2 hide the duration label, and every other value shows it.
        txtChatItemVoiceTime.visibility =
            if (item.states == 1 || item.states == 2) View.GONE else View.VISIBLE
        val avatarView = viewBinding.imgChatItemHead
        setupAvatar(avatarView, listener.toMicFrame(), listener.toHead(), item)
        val iv = viewBinding.imgChatItemVoice
        iv.setImageResource(if (SystemUtils.isRTL()) R.drawable.ico_chat_voice_anim_receive else R.drawable.ico_chat_voice_anim_receive_l)
        // The chosen drawable must be an AnimationDrawable, or the cast throws. Only states 3 runs
        // the animation; stopping it in every other case keeps a recycled row from going on
        // animating for a different message.
        iv.drawable?.apply {
            val animDrawable = this as AnimationDrawable
            if (item.states == 3) {
                animDrawable.start()
            } else {
                animDrawable.stop()
            }
        }
        val vLikeInMoodRightTop = viewBinding.viewLikeInMood
        val root = viewBinding.root
        setupLikeMood(vLikeInMoodRightTop, item, root)
        val rlTipLeft= viewBinding.rlTip
        setupTipVisibility(rlTipLeft,item.isLasted)
    }

}
