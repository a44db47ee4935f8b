/*
 * Binds an outgoing flash-photo message. The opened look comes from fromUidView, and the numeric
 * states field decides which overlays show. State 2 shows the resend frame and 3103 the error
 * frame. State 1 shows the upload layer: shadow, cancel button and progress text. Any other state
 * hides all of these. Resend and cancel taps each call listener.itemClick and log their own
 * analytics event.
 */
package `in`.lanrelin.liveher.ui.holder

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemChatFlashphotosendBinding
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.getColor
import `in`.lanrelin.liveher.expansion.getStr
import `in`.lanrelin.liveher.expansion.isValid
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.radiusDrawable
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.model.ChatDataBean
import `in`.lanrelin.liveher.statistical.Count

class ChatFlashPhotoSendHolder(parent: ViewGroup, listener: ChatDateItemClickListener) :
    ChatBaseHolder<ChatDataBean>(parent, R.layout.item_chat_flashphotosend, listener) {
    override fun setData(data: ChatDataBean) {
        super.setData(data)
        val binding = ItemChatFlashphotosendBinding.bind(itemView)
        // The opened state is read from the sender-side field here, whereas the receiving holder
        // reads toUidView.
        val isOpened = isValid(data.info.fromUidView)
        binding.ivFlashPhotoBackground.loadImage(
            if (isOpened) R.drawable.img_flashphotos_noback_looked else R.drawable.img_flashphotos_noback,
            context
        ) { override(140.dp, 102.dp) }
        binding.ivFlashPhotoIcon.loadImage(
            if (isOpened) R.drawable.icon_flashphotos_openlooked else R.drawable.icon_flashphotos_open,
            context
        ) { override(36.dp) }
        binding.mViewFlashPhotoTv.text =
            if (isOpened) getStr(R.string.string_chat_detail_28) else getStr(R.string.str_receive_flash_photo)
        setupDoubleClickListener(binding.ivFlashPhotoBackground, data)
        setupLongClickListener(binding.ivFlashPhotoBackground, data)
        // The avatar takes the listener's sending-side frame and head, through fromMicFrame and
        // fromHead.
        setupAvatar(binding.imgChatItemHead, listener.fromMicFrame(), listener.fromHead(), data)
        // Every overlay gets an explicit VISIBLE or GONE on each bind, so nothing a previous bind
        // left on these views survives into this one.
        binding.frameChatItemResend.visibility = if (data.states == 2) View.VISIBLE else View.GONE
        binding.frameChatItemResend.setOnClickListenerDebounced {
            listener.itemClick(dataPosition, data, this)
            Count.getInstance().onEvent("resend_msg_flash_photo_click")
        }
        binding.frameChatItemError.visibility = if (data.states == 3103) View.VISIBLE else View.GONE
        // The cancel listener is attached whatever the state, but the button is only visible, and
        // so only tappable, while states is 1.
        binding.ivCancelSendPicture.setOnClickListenerDebounced {
            listener.itemClick(dataPosition, data, this)
            Count.getInstance().onEvent("send_msg_flash_photo_click_cancel")
        }
        // The whole upload layer keys off state 1 alone. States 2 and 3103 therefore show their
        // resend or error frame without the shadow or progress text.
        if (data.states == 1) {
            binding.ivCancelSendPicture.visibility = View.VISIBLE
            binding.ivFlashPhotoShadow.visibility = View.VISIBLE
            // Half-transparent black overlay while uploading
            binding.ivFlashPhotoShadow.setImageDrawable(radiusDrawable(8.dp, getColor(0x80000000)))
            binding.llFlashPhotoLoading.visibility = View.VISIBLE
            // The progress string is shown as given, for example "45%". An empty or null value
            // falls back to 0%.
            binding.tvLoading.text = if (TextUtils.isEmpty(data.progress)) "0%" else data.progress
        } else {
            binding.ivCancelSendPicture.visibility = View.GONE
            binding.ivFlashPhotoShadow.visibility = View.GONE
            binding.llFlashPhotoLoading.visibility = View.GONE
        }
        // Mood and tip are set up last, as in the receiving holder, with the tip following
        // data.isLasted.
        setupLikeMood(binding.viewLikeInMood, data, binding.root)
        setupTipVisibility(binding.rlTip, data.isLasted)
    }
}
