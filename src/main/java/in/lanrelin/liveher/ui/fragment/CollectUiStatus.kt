/*
 * Watches the chat UI status for changes to interceptCount and passes each new non-null value to
 * InterceptCountCollector.
 */
package `in`.lanrelin.liveher.ui.fragment

import `in`.lanrelin.liveher.ui.viewmodel.ChatViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

internal suspend fun MutableStateFlow<ChatViewModel.UiStatus>.collectUiStatus(fragment: ChatFragment) {
    mapNotNull {
        it.interceptCount
    }.distinctUntilChanged().collect(
        InterceptCountCollector(fragment),
    )
}
