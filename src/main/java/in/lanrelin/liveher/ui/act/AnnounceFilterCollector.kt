/*
 * Passes on the room announcement of each room-setting state; a state without one passes nothing.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.RoomSettingViewModel
import kotlinx.coroutines.flow.FlowCollector

class AnnounceFilterCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<RoomSettingViewModel.UiState> {
    override suspend fun emit(value: RoomSettingViewModel.UiState) {
        value.announ?.let { collector.emit(it) }
    }
}
