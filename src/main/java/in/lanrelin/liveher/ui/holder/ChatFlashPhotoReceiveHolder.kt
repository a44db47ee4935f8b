/*
 * Binds a received flash-photo message into its row. One flag, whether the message's toUidView is
 * valid, picks the opened or unopened artwork, icon and caption. The background view then goes to
 * the shared base-holder helpers for double-tap, long-press, avatar, mood and tip. super.setData
 * runs before any of the view work.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemChatFlashphotoreceiveBinding
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.getStr
import `in`.lanrelin.liveher.expansion.isValid
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.model.ChatDataBean

// ChatFlashPhotoReceiveHolder (领取闪照)
class ChatFlashPhotoReceiveHolder(parent: ViewGroup, listener: ChatDateItemClickListener) :
    ChatBaseHolder<ChatDataBean>(parent, R.layout.item_chat_flashphotoreceive, listener) {
    @SuppressLint("CheckResult")
    override fun setData(data: ChatDataBean) {
        super.setData(data)
        val binding = ItemChatFlashphotoreceiveBinding.bind(itemView)
        // This single flag drives the three choices below, so the background, icon and caption
        // always switch together and a row never mixes the opened and unopened looks.
        val isOpened = isValid(data.info.toUidView)
        // The trailing block fixes the background at 140 by 102 dp, while the icon below gets a
        // square 36 dp.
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
        // Double-tap and long-press are both attached to the background image, so the whole bubble
        // is the touch target for each gesture.
        setupDoubleClickListener(binding.ivFlashPhotoBackground, data)
        setupLongClickListener(binding.ivFlashPhotoBackground, data)
        // The avatar uses the listener's receiving-side frame and head, through toMicFrame and
        // toHead.
        setupAvatar(binding.imgChatItemHead, listener.toMicFrame(), listener.toHead(), data)
        setupLikeMood(binding.viewLikeInMood, data, binding.root)
        setupTipVisibility(binding.rlTip, data.isLasted)
    }
}
