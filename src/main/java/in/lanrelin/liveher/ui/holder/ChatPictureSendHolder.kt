/*
 * Binds a sent picture message. The picture is sized and loaded as a received one is, and a cover
 * image of the same size lies over it during upload. The states field picks the overlay: 1 shows
 * the cover, loading text and cancel button, 2 shows a tappable resend frame, and 3103 shows the
 * error frame. Resend and cancel both report to listener.itemClick and log a statistics event.
 */
package `in`.lanrelin.liveher.ui.holder

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.resource.gif.GifDrawable
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemChatPicturesendBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.model.ChatDataBean
import `in`.lanrelin.liveher.model.VoiceInfo
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.widget.CenterCropRoundCornerTransform

class ChatPictureSendHolder(parent: ViewGroup, listener: ChatDateItemClickListener) :
    ChatBaseHolder<ChatDataBean>(parent, R.layout.item_chat_picturesend, listener) {
    override fun setData(data: ChatDataBean) {
        super.setData(data)
        val binding = ItemChatPicturesendBinding.bind(itemView)
        val ivChatPirture = binding.ivChatPirture
        setPictureSize(ivChatPirture, data.info)
        ivChatPirture.run {
            loadImage(data.msg, context, {
                placeholder(R.drawable.m_head_placeholder)
                error(R.drawable.m_head_error)
                transform(CenterCropRoundCornerTransform(6.getDp()))
            }, { val drawable = this
                binding.txtGif.visibility = if (drawable is GifDrawable) View.VISIBLE else View.GONE
            })
        }

        setupDoubleClickListener(ivChatPirture, data)

        // 长按监听
        setupLongClickListener(ivChatPirture, data)

        val ivChatPictureShadow = binding.ivChatPictureShadow
        // data.info was already resized above. Its longer side now equals 140dp, so this second
        // pass leaves it unchanged and the cover matches the picture exactly.
        setPictureSize(ivChatPictureShadow, data.info)
        ivChatPictureShadow.run {
            loadImage(R.drawable.chat_picture_cover, context) {
                transform(CenterCropRoundCornerTransform(6.getDp()))
            }
        }

        // 头像显示
        val imgChatItemHead = binding.imgChatItemHead
        setupAvatar(imgChatItemHead, listener.fromMicFrame(), listener.fromHead(), data)


        // 发送失败
        val frameChatItemResend = binding.frameChatItemResend
        // Any states value other than 2 hides the resend frame. Its click listener is attached
        // only while the frame is visible.
        frameChatItemResend.visibility =
            if (data.states == 2) View.VISIBLE else View.GONE
        if (frameChatItemResend.visibility == View.VISIBLE) {
            frameChatItemResend.setOnClickListenerDebounced {
                listener.itemClick(dataPosition, data, this)
                Count.getInstance().onEvent("resend_msg_photo_click")
            }

        }

        val frameChatItemError = binding.frameChatItemError
        frameChatItemError.visibility =
            if (data.states == 3103) View.VISIBLE else View.GONE

        // 进行中
        binding.ivCancelSendPicture.setOnClickListenerDebounced {
            listener.itemClick(dataPosition, data, this)
            Count.getInstance().onEvent("send_msg_photo_click_cancel")
        }
        // The cancel listener is set on every bind, but the button is visible only while states is
        // 1. Every other state hides the button, the cover and the loading row, so a recycled view
        // never keeps an old overlay.
        if (data.states == 1) {
            binding.ivCancelSendPicture.visibility = View.VISIBLE
            binding.ivChatPictureShadow.visibility = View.VISIBLE
            binding.llChatPictureLoading.visibility = View.VISIBLE
            // An empty progress string shows 0%; otherwise the progress text is shown as given,
            // with no percent sign added.
            binding.tvLoading.text =
                if (TextUtils.isEmpty(data.progress)) "0%" else data.progress
        } else {
            binding.ivCancelSendPicture.visibility = View.GONE
            binding.ivChatPictureShadow.visibility = View.GONE
            binding.llChatPictureLoading.visibility = View.GONE
        }

        // 心情点赞显示
        val viewLikeInMood = binding.viewLikeInMood
        val constraintLayout = binding.root
        setupLikeMood(viewLikeInMood, data, constraintLayout)

        // 设置提示是否显示
        val rlTip = binding.rlTip
        setupTipVisibility(rlTip, data.isLasted)
    }

    /**
     * Uses the same scaling as the received holder but with a 60dp floor. At density 3, a 300x900
     * image gets width 300*420/900 = 140 and height 420, then its width is raised to 180.
     */
    private fun setPictureSize(imageView: ImageView, voiceInfo: VoiceInfo) {
        // 图片合适大小
        val size = SizeUtils.dp2px(140f)
        val minSize = SizeUtils.dp2px(60f)
        if (voiceInfo.width == 0) voiceInfo.width = size
        if (voiceInfo.height == 0) voiceInfo.height = size
        if (voiceInfo.width > voiceInfo.height) {
            voiceInfo.height = voiceInfo.height * size / voiceInfo.width
            voiceInfo.width = size
        } else {
            voiceInfo.width = voiceInfo.width * size / voiceInfo.height
            voiceInfo.height = size
        }
        if (voiceInfo.width < minSize) voiceInfo.width = minSize
        if (voiceInfo.height < minSize) voiceInfo.height = minSize
        val imageViewLayoutParams = imageView.layoutParams
        imageViewLayoutParams.height = voiceInfo.height
        imageViewLayoutParams.width = voiceInfo.width
        imageView.layoutParams = imageViewLayoutParams
    }

}
