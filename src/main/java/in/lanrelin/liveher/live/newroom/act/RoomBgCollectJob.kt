/*
 * Sends the UI state's room background to a RoomBgCollector, dropping nulls and consecutive
 * repeats so that other state updates do not reload the same image.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.ui.state.GameRoomUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

internal class RoomBgCollectJob(
    private val flow: MutableStateFlow<GameRoomUiState>,
    private val activity: YSGameRoomActivity
) {
    suspend fun collect() {
        flow.mapNotNull { it.roomBg }
            .distinctUntilChanged()
            .collect(RoomBgCollector(activity))
    }
}
