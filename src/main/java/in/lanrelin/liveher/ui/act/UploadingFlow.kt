/*
 * Whether the room head is uploading, for each room-setting state of upstream.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.RoomSettingViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UploadingFlow(private val upstream: Flow<RoomSettingViewModel.UiState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(UploadingMapCollector(collector))
    }
}
