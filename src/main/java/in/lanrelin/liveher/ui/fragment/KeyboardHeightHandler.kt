/*
 * Reacts to a keyboard height report. A positive height is saved under "KeyboardHeight" and used
 * to size the emoji panel and the voice frame. The emoji panel is then shown, the voice frame is
 * hidden, the face and voice buttons are reset and the list scrolls down. A zero or negative
 * height closes the keyboard state unless isEmoji is set.
 */
package `in`.lanrelin.liveher.ui.fragment

import android.view.View
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager

/**
 * 键盘高度变化回调处理器
 */
internal class KeyboardHeightHandler(private val height: Int, private val fragment: ChatFragment) {

    fun onKeyboardHeight() {
        if (height > 0) {
            YSPreferencesManager.setValue("KeyboardHeight", height)
            // The layout params are reassigned only when the height differs, which avoids a
            // needless relayout when the same height is reported again.
            if (fragment.binding.emojiView!!.layoutParams.height != height) {
                val layoutParams = fragment.binding.emojiView!!.layoutParams
                layoutParams.height = height
                fragment.binding.emojiView!!.layoutParams = layoutParams
            }

            // 显示表情面板
            fragment.binding.emojiView!!.visibility = View.VISIBLE

            if (fragment.binding.mFrameVoice!!.layoutParams.height != height) {
                val layoutParams = fragment.binding.mFrameVoice!!.layoutParams
                layoutParams.height = height
                fragment.binding.mFrameVoice!!.layoutParams = layoutParams
            }

            // Clearing isEmoji here means a later non-positive height report goes through
            // keyBarodClose.
            fragment.isEmoji = false

            fragment.binding.btnFace!!.setImageResource(2131232942) // 切换输入框表情图标

            // 首次弹出键盘后开启消息自动滚动
            if (fragment.isFirstOpenKeyboard) {
                fragment.isFirstOpenKeyboard = false
                fragment.isMsgAutoScroll = true
            }

            fragment.binding.mFrameVoice!!.visibility = View.GONE

            fragment.binding.btnVoiceOrText!!.setImageResource(2131232953)
            fragment.scrollToBottom()

            if (fragment.isExpand) {
                if (fragment.binding.userCard!!.visibility == View.VISIBLE) {
                    fragment.closeUserCard()
                }
            }
        } else if (!fragment.isEmoji) {
            fragment.keyBarodClose()
        }
    }
}
