/*
 * Pulls the nullable chat-lock flag out of each UI state for a Boolean collector.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.RoomSettingViewModel
import kotlinx.coroutines.flow.FlowCollector

class ChatLockMapCollector(val collector:FlowCollector<Boolean> ) :FlowCollector<RoomSettingViewModel.UiState> {
    override suspend fun emit(it: RoomSettingViewModel.UiState) {
        // A null chatLock is skipped rather than sent on as false.
        it.chatLock?.let { chatLock -> collector.emit(chatLock) }
    }
}
