/*
 * Connects the view model's UiStatus state flow to ChatInterceptTipsCollector and passes on only
 * the non-null isShowInterceptTips values.
 */
package `in`.lanrelin.liveher.ui.fragment

import `in`.lanrelin.liveher.ui.viewmodel.ChatViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

/**
 * 聊天界面 ui 状态观察器
 */
internal class ChatUiStatusObserver(
    private val flow: MutableStateFlow<ChatViewModel.UiStatus>,
    private val fragment: ChatFragment,
) {

    suspend fun observe() {
        flow.mapNotNull { it.isShowInterceptTips }
            .distinctUntilChanged()
            .collect(ChatInterceptTipsCollector(fragment))
    }
}
