/*
 * Feeds head image values from the room-setting state into HeadImageCollector, one observer per
 * activity.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.RoomSettingViewModel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class HeadImageObserver(
    private val stateFlow: StateFlow<RoomSettingViewModel.UiState>,
    private val activity: RoomSettingActivity
) {
    /**
     * This runs until the caller's coroutine is cancelled, because collecting a StateFlow never
     * completes.
     */
    suspend fun observe() {
        // distinctUntilChanged stops a repeated value from reloading the same image.
        stateFlow.mapNotNullHeadImageFlow()
            .distinctUntilChanged().collect(HeadImageCollector(activity))
    }
}
