/*
 * Streams each new non-null sudGame from the room state to SudGameInfoCollector, dropping nulls
 * and consecutive equal values, and suspends until its coroutine is cancelled.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.ui.state.GameRoomUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

suspend fun MutableStateFlow<GameRoomUiState>.collectSudGame(activity: YSGameRoomActivity) {
    mapNotNull{
        state->state.sudGame
    }.distinctUntilChanged()
        .collect(SudGameInfoCollector(activity))

}
