/*
 * Feeds each new non-null sgo value from the room state to SudGameOptCollector, skipping nulls and
 * consecutive equal values, and suspends until its coroutine is cancelled.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.ui.state.GameRoomUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

suspend fun MutableStateFlow<GameRoomUiState>.collectSudGameOpt(activity: YSGameRoomActivity) {
    mapNotNull {
        state -> state.sgo
    }.distinctUntilChanged()
        .collect(SudGameOptCollector(activity))

}
