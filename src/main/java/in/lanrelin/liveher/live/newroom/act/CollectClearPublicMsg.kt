/*
 * Feeds non-null clearPublicMsg values to ClearPublicMsgCollector and drops equal requests in a
 * row, so a repeated state does not clear or remove twice.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

suspend fun collectClearPublicMsg(stateFlow: StateFlow<RoomViewModel.UiState>, activity: RoomBase2Activity) {
    stateFlow.mapNotNull { uiState -> uiState.clearPublicMsg }
        .distinctUntilChanged()
        .collect(ClearPublicMsgCollector(activity))
}
