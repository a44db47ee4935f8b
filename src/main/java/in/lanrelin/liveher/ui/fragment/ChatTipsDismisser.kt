/*
 * Click handler that hides the intercept tip at once, even while the timed hide in
 * ChatInterceptTipsCollector is still pending.
 */
package `in`.lanrelin.liveher.ui.fragment

import android.view.View
import `in`.lanrelin.liveher.databinding.FragmentChatBinding
import `in`.lanrelin.liveher.widget.DINRegularTextView

/**
 * 点击后隐藏拦截提示
 */
internal class ChatTipsDismisser(private val binding: FragmentChatBinding) : (DINRegularTextView) -> Unit {

    override fun invoke(view: DINRegularTextView) {
        binding.chatInterceptTips!!.visibility = View.GONE
    }
}
