/*
 * Collects a Boolean flow of intercept tip states. When a value is true and
 * Rubbish.isShowInterceptTips allows it for the fragment's aid, it shows the intercept tip for
 * three seconds and then hides it.
 */
package `in`.lanrelin.liveher.ui.fragment

import android.view.View
import `in`.lanrelin.liveher.utils.Rubbish
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 聊天界面敏感词提示状态收集器
 */
internal class ChatInterceptTipsCollector(private val fragment: ChatFragment) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value && Rubbish.isShowInterceptTips(fragment.aid)) {
            fragment.binding.chatInterceptTips!!.visibility = View.VISIBLE
            // delay suspends the collector, so the next value is handled only after the tip has
            // been hidden.
            delay(3000)
            fragment.binding.chatInterceptTips!!.visibility = View.GONE

        }
    }
}
