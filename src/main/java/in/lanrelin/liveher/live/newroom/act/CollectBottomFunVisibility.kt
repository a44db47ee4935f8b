/*
 * Drives BottomFunVisibilityCollector with isOnMic and skips repeats, so other UiState changes
 * leave the bar alone; the call suspends until its coroutine is cancelled.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

suspend fun collectBottomFunVisibility(stateFlow: StateFlow<RoomViewModel.UiState>, activity: RoomBase2Activity) {
    stateFlow.map { it.isOnMic }
        .distinctUntilChanged()
        .collect(BottomFunVisibilityCollector(activity))
}
