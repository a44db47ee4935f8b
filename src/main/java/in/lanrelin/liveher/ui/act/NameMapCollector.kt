/*
 * Adapts a collector of room names so that it accepts whole UI states and passes on only their
 * name.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.RoomSettingViewModel
import kotlinx.coroutines.flow.FlowCollector

class NameMapCollector(val collector:FlowCollector<String>) :FlowCollector<RoomSettingViewModel.UiState> {
    // Forwards the room name, skipping states without one
    override suspend fun emit(value: RoomSettingViewModel.UiState) {
        // A null name emits nothing, so the wrapped collector never receives null.
        value.name?.let { collector.emit(it) }
    }
}
