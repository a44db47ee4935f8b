/*
 * Watches the UI state for the hour ranking list, skipping null and repeated values, and passes
 * each new list to a RoomStateCollector built with this activity.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.ui.state.GameRoomUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

suspend fun YSGameRoomActivity.collectHourRanking(flow: MutableStateFlow<GameRoomUiState>) {
    flow
        .mapNotNull {
                v -> v.hourRankingList
        }
        .distinctUntilChanged()
        .collect(RoomStateCollector(this))
}
