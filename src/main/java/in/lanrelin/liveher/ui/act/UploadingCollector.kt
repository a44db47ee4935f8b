/*
 * Collects UploadingFlow over the room settings state and passes each uploading flag to
 * UploadingEmitter.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.RoomSettingViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class UploadingCollector(val flow: StateFlow<RoomSettingViewModel.UiState>,private val activity: RoomSettingActivity) {
    suspend fun invokeSuspend() {
        // Consecutive equal flags are dropped, so the views change only when the flag flips
        // between true and false.
        UploadingFlow(flow).distinctUntilChanged().collect(
            UploadingEmitter(activity)
        )
    }
}
