/*
 * Maps each whole UI state to its uploading flag and forwards it to the wrapped Boolean collector.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.RoomSettingViewModel
import kotlinx.coroutines.flow.FlowCollector

class UploadingMapCollector(val collector:FlowCollector<Boolean> ) :FlowCollector<RoomSettingViewModel.UiState> {
    override suspend fun emit(it: RoomSettingViewModel.UiState) {
        val uploading = it.uploading
        // Unlike the nullable name and chat lock, every state yields a value here.
        collector.emit(uploading)
    }
}
