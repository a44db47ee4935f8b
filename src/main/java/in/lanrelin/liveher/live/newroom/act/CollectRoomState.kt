/*
 * Feeds the room UI state, transformed by mapNotNullRoomState and with consecutive repeats
 * dropped, into the shared RoomUiStateCollector.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun collectRoomState(stateFlow: StateFlow<RoomViewModel.UiState>) {
    stateFlow.mapNotNullRoomState().distinctUntilChanged().collect(RoomUiStateCollector)
}
