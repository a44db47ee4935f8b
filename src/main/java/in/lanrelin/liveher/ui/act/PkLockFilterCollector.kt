/*
 * Lets a Boolean collector receive UiState values by passing on only their pkLock field.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.RoomSettingViewModel
import kotlinx.coroutines.flow.FlowCollector

class PkLockFilterCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<RoomSettingViewModel.UiState> {
    override suspend fun emit(value: RoomSettingViewModel.UiState) {
        // A null pkLock emits nothing, so downstream only sees set flags.
        value.pkLock?.let { collector.emit(it) }
    }
}
