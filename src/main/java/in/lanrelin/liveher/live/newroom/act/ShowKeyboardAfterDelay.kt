/*
 * Waits 300 ms, then opens the keyboard on the chat input and calls keyBarodOpen. It must run
 * inside a coroutine.
 */
package `in`.lanrelin.liveher.live.newroom.act

import com.blankj.utilcode.util.KeyboardUtils

import kotlinx.coroutines.delay

class ShowKeyboardAfterDelay(private val activity: YSGameRoomActivity) {
    suspend operator fun invoke() {
        delay(300)
        KeyboardUtils.showSoftInput(activity.binding.includeInputView.etChat)
        activity.keyBarodOpen()
    }
}
