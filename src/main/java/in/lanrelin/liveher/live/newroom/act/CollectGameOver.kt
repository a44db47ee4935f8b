/*
 * Hands each new non-null sudGameResult from the room state to GameOverCollector, dropping nulls
 * and consecutive equal results, and suspends until its coroutine is cancelled.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.ui.state.GameRoomUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

suspend fun MutableStateFlow<GameRoomUiState>.collectGameOver(activity: YSGameRoomActivity) {
    mapNotNull {
        state -> state.sudGameResult
    }.distinctUntilChanged()
        .collect(GameOverCollector(activity))

}
