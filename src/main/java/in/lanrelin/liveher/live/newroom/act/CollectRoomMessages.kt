/*
 * Forwards non-null UiState.msg values to RoomMessageCollector and drops nulls and consecutive
 * equal messages, so a state that keeps the same msg does not queue it twice.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

suspend fun collectRoomMessages(stateFlow: StateFlow<RoomViewModel.UiState>, activity: RoomBase2Activity) {
    stateFlow.mapNotNull { uiState -> uiState.msg }
        .distinctUntilChanged()
        .collect(RoomMessageCollector(activity))
}
