/*
 * Listens to MP4 gift animation playback and hides both the gift group and the MP4 view when
 * playback completes or fails. Start, render and destroy events are ignored.
 */
package `in`.lanrelin.liveher.ui.fragment

import android.view.View
import com.blankj.utilcode.util.ViewUtils
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.inter.IAnimListener
import `in`.lanrelin.liveher.databinding.FragmentChatBinding

/**
 * 礼物 MP4 动画播放监听，结束或失败时隐藏动画
 */
internal class ChatGiftAnimListener(private val binding: FragmentChatBinding) : IAnimListener {

    override fun onVideoStart() {
    }

    override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
    }

    override fun onVideoComplete() {
        // Visibility is changed through runOnUiThread, so the views are touched only on the UI
        // thread, whichever thread reports completion.
        ViewUtils.runOnUiThread {
            binding.groupChatGiftAnim.visibility = View.GONE
            binding.mp4ChatGiftAnim.visibility = View.GONE
        }
    }

    override fun onVideoDestroy() {
    }

    override fun onFailed(errorType: Int, errorMsg: String?) {
        // errorType and errorMsg are not used, and a failure hides the same views as a normal
        // completion.
        ViewUtils.runOnUiThread {
            binding.groupChatGiftAnim.visibility = View.GONE
            binding.mp4ChatGiftAnim.visibility = View.GONE
        }
    }
}
