/*
 * Passes on the room's entry fee of each room-setting state; a state without one passes nothing.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.RoomSettingViewModel
import kotlinx.coroutines.flow.FlowCollector

class FeeFilterCollector(
    private val collector: FlowCollector<Int>,
) : FlowCollector<RoomSettingViewModel.UiState> {
    override suspend fun emit(value: RoomSettingViewModel.UiState) {
        value.fee?.let { collector.emit(it) }
    }
}
