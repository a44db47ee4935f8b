/*
 * Passes room tag names from the room-setting state into RoomTagCollector, skipping repeats.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.RoomSettingViewModel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class RoomTagObserver (private val stateFlow: StateFlow<RoomSettingViewModel.UiState>, private val activity: RoomSettingActivity) {
    /**
     * Collecting a StateFlow never completes, so this call stays suspended until the launching
     * coroutine is cancelled.
     */
    suspend fun observe() {
        stateFlow.mapNotNullRoomTagFlow()
            .distinctUntilChanged().collect(RoomTagCollector(activity))
    }
}
