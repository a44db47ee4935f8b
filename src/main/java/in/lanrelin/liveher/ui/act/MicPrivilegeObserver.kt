/*
 * Passes mic privilege codes from the room-setting state to MicPrivilegeCollector.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.RoomSettingViewModel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class MicPrivilegeObserver(
    private val stateFlow: StateFlow<RoomSettingViewModel.UiState>,
    private val activity: RoomSettingActivity
) {
    /**
     * Suspends until it is cancelled, since StateFlow collection never completes.
     */
    suspend fun observe() {
        // Consecutive equal codes are dropped, so the label and config are only rewritten when the
        // code changes.
        stateFlow.mapNotNullMicPrivilegeFlow()
            .distinctUntilChanged().collect(MicPrivilegeCollector(activity))
    }
}
