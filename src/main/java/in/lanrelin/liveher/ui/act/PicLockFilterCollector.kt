/*
 * Passes on the room-setting states that carry the picture-lock flag.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.RoomSettingViewModel
import kotlinx.coroutines.flow.FlowCollector

class PicLockFilterCollector(
    private val collector: FlowCollector<RoomSettingViewModel.UiState>,
) : FlowCollector<RoomSettingViewModel.UiState> {
    override suspend fun emit(value: RoomSettingViewModel.UiState) {
        if (value.picLock != null) collector.emit(value)
    }
}
