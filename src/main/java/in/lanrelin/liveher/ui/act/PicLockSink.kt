/*
 * Applies the picture-lock flag of a room-setting state to the settings screen (see
 * PicLockEmitter).
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.RoomSettingViewModel
import kotlinx.coroutines.flow.FlowCollector

class PicLockSink(private val activity: RoomSettingActivity) : FlowCollector<RoomSettingViewModel.UiState> {

    private val picLockEmitter = PicLockEmitter(activity)

    override suspend fun emit(value: RoomSettingViewModel.UiState) {
        value.picLock?.let { picLockEmitter.emit(it) }
    }
}
