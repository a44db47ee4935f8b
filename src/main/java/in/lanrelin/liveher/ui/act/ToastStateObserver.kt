/*
 * Connects the room-setting UI state flow to the toast display. States pass through
 * MapNotNullToastCollector into a flow of ToastState, which is then deduplicated and shown by
 * ToastStateCollector.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.stat.ToastState
import `in`.lanrelin.liveher.ui.viewmodel.RoomSettingViewModel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

class ToastStateObserver(private val stateFlow: StateFlow<RoomSettingViewModel.UiState>) {
    /**
     * StateFlow collection never completes, so this suspends until the calling coroutine is
     * cancelled.
     */
    suspend fun observe() {
        // Forwards only the non-null toasts of each UI state.
        flow<ToastState> { stateFlow.collect(MapNotNullToastCollector(this)) }
            .distinctUntilChanged().collect(ToastStateCollector)
    }

}
