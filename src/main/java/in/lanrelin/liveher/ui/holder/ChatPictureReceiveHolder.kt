/*
 * Binds a received picture message. It sizes the image view from the stored dimensions, then loads
 * the picture with rounded corners and placeholder and error drawables. A GIF badge is shown only
 * when the loaded drawable is a GifDrawable. Gestures, the other party's avatar, mood likes and
 * the tip row are then wired through base-class helpers.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.resource.gif.GifDrawable
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemChatPicturereceviceBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.model.ChatDataBean
import `in`.lanrelin.liveher.model.VoiceInfo
import `in`.lanrelin.liveher.widget.CenterCropRoundCornerTransform

class ChatPictureReceiveHolder(parent: ViewGroup, listener: ChatDateItemClickListener) :
    ChatBaseHolder<ChatDataBean>(parent, R.layout.item_chat_picturerecevice, listener) {


    @SuppressLint("CheckResult")
    override fun setData(data: ChatDataBean) {
        super.setData(data)
        val binding = ItemChatPicturereceviceBinding.bind(itemView)
        val ivChatPirture = binding.ivChatPirture
        // Sizing happens before loading so the request sees the final layout params. It also
        // rewrites data.info in place.
        setPictureSize(ivChatPirture, data.info)
        ivChatPirture.run {
            // The second lambda receives the loaded drawable. The badge is set again on every
            // bind, so a recycled view that last showed a GIF hides it for a static image.
            loadImage(data.msg, context, {
                transform(CenterCropRoundCornerTransform(6.getDp()))
                placeholder(
                    ContextCompat.getDrawable(
                        ivChatPirture.context,
                        R.drawable.m_head_placeholder
                    )
                )
                error(
                    ContextCompat.getDrawable(
                        ivChatPirture.context,
                        R.drawable.m_head_error
                    )
                )
            }, { val drawable = this
                binding.txtGif.visibility = if (drawable is GifDrawable) View.VISIBLE else View.GONE
            })
        }

        setupDoubleClickListener(ivChatPirture, data)

        // 长按监听
        setupLongClickListener(ivChatPirture, data)

        // 头像显示
        val imgChatItemHead = binding.imgChatItemHead
        setupAvatar(imgChatItemHead, listener.toMicFrame(), listener.toHead(), data)

        // 心情点赞显示
        val viewLikeInMood = binding.viewLikeInMood
        val constraintLayout = binding.root
        setupLikeMood(viewLikeInMood, data, constraintLayout)

        // 设置提示是否显示
        val rlTip = binding.rlTip
        setupTipVisibility(rlTip, data.isLasted)
    }

    /**
     * Scales the longer side to 140dp, keeping the aspect ratio with integer division, then raises
     * either side to at least 53dp; a zero side is first treated as 140dp. At density 3, a
     * 1000x250 image gets height 250*420/1000 = 105 and width 420, then its height is raised to
     * 159. The result is written back into voiceInfo. Because the longer side already equals
     * 140dp, repeating the call gives the same size.
     */
    fun setPictureSize(imageView: ImageView, voiceInfo: VoiceInfo) {
        // 图片合适大小
        val size = SizeUtils.dp2px(140f)
        val minSize = SizeUtils.dp2px(53f)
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
