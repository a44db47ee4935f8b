/*
 * Collects the join-ready flag derived from the room UI state and drops consecutive repeats, so
 * repeated true values do not call joinRoomDataReady again.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun collectJoinOnReady(state: StateFlow<RoomViewModel.UiState>, activity: RoomBase2Activity) {
    state.mapNotNullJoinReady().distinctUntilChanged().collect(JoinRoomOnReadyCollector(activity))
}
