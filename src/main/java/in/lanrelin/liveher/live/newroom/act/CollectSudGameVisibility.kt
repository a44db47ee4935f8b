/*
 * Watches the room state's isSudGame value, skips nulls and unchanged repeats, and hands each new
 * value to SudGameVisibilityCollector, suspending until its coroutine is cancelled.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.ui.state.GameRoomUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

suspend fun MutableStateFlow<GameRoomUiState>.collectSudGameVisibility(activity: YSGameRoomActivity) {
    mapNotNull { state -> state.isSudGame }
        .distinctUntilChanged()
        .collect(SudGameVisibilityCollector(activity))
}
