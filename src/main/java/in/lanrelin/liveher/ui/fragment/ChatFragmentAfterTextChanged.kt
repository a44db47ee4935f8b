/*
 * Runs after each edit of the chat input to adjust its padding and the send button.
 */
package `in`.lanrelin.liveher.ui.fragment

import android.text.Editable
import android.text.TextUtils
import `in`.lanrelin.liveher.expansion.dp

internal class ChatFragmentAfterTextChanged(private val chatFragment: ChatFragment, private val s: Editable) {
    operator fun invoke() {
        // Bottom padding becomes 37dp once the text wraps to two or more lines, and stays 11dp
        // otherwise.
        chatFragment.binding.etChat.setPaddingRelative(12.dp, 11.dp, 40.dp,
            if (chatFragment.binding.etChat.lineCount > 1) 37.dp else 11.dp)
        // Whitespace-only text such as "  " trims to empty, so the send button stays disabled.
        chatFragment.binding.btnSend.isEnabled = !TextUtils.isEmpty(s.toString().trim())
    }
}
