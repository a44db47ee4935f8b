/*
 * Handles the close tap on a gift animation. It hides the gift group, then stops whichever of the
 * WebP, SVGA or MP4 views is visible. The checks run in that order and only the first visible view
 * is handled, so if several are visible, the others keep their state.
 */
package `in`.lanrelin.liveher.ui.fragment

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import `in`.lanrelin.liveher.databinding.FragmentChatBinding
import `in`.lanrelin.liveher.expansion.radiusDrawable

/**
 * 聊天界面礼物动画关闭点击监听器
 */
internal class ChatGiftAnimCloser(private val binding: FragmentChatBinding) : (ImageView) -> Unit {

    override fun invoke(view: ImageView) {
        binding.groupChatGiftAnim!!.visibility = View.GONE
        if (binding.imgChatGiftAnimWebp!!.visibility == View.VISIBLE) { // WebP 动画
            binding.imgChatGiftAnimWebp!!.visibility = View.GONE
            (binding.imgChatGiftAnimWebp!!.drawable as? WebpDrawable)?.let { drawable ->
                // 停止正在播放的 WebP 动画
                if (drawable.isRunning) {
                    // Registered animation callbacks are removed before stopping, so this stop
                    // does not notify them.
                    drawable.clearAnimationCallbacks()
                    drawable.stop()
                    binding.imgChatGiftAnimWebp!!.background = radiusDrawable(0, 0)
                }
            }

        } else if (binding.svgaChatGiftAnimSvga!!.visibility == View.VISIBLE) { // SVGA 动画
            binding.svgaChatGiftAnimSvga!!.visibility = View.GONE
            // The view is hidden before the SVGA animation is stopped, so no last frame shows
            // while it stops.
            binding.svgaChatGiftAnimSvga!!.stopAnimation()

        } else if (binding.mp4ChatGiftAnim!!.visibility == View.VISIBLE) { // MP4 动画
            binding.mp4ChatGiftAnim!!.visibility = View.GONE
            binding.mp4ChatGiftAnim!!.stopPlay()
        }
    }
}
