/*
 * Unwraps the optional toast from each room-setting UI state and forwards it, so states without a
 * toast emit nothing downstream.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.stat.ToastState
import `in`.lanrelin.liveher.ui.viewmodel.RoomSettingViewModel

import kotlinx.coroutines.flow.FlowCollector

class MapNotNullToastCollector(private val unsafeFlow: FlowCollector<ToastState>) :
    FlowCollector<RoomSettingViewModel.UiState> {
    override suspend fun emit(state: RoomSettingViewModel.UiState) {
        // A null mToast is skipped, so downstream never receives null.
        state.mToast?.let {
            unsafeFlow.emit(it)
        }
    }

}
