/*
 * Collects ChatLockFlow over the room settings state and passes each chat-lock flag to
 * ChatLockEmitter.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.RoomSettingViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class ChatLockCollector(val flow: StateFlow<RoomSettingViewModel.UiState>,private val activity: RoomSettingActivity) {
    suspend fun invokeSuspend() {
        // Repeated equal flags are dropped, so the config and the switch are rewritten only when
        // the lock actually changes.
        ChatLockFlow(flow).distinctUntilChanged().collect(
            ChatLockEmitter(activity)
        )
    }
}
