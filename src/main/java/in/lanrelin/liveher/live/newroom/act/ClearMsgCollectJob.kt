/*
 * Forwards non-null clear-message values from the UI state to a ClearMsgCollector;
 * distinctUntilChanged drops a value equal to the previous one, so it is handled once.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.ui.state.GameRoomUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

internal class ClearMsgCollectJob(
    private val flow: MutableStateFlow<GameRoomUiState>,
    private val activity: YSGameRoomActivity
) {
    suspend fun collect() {
        flow.mapNotNull { it.isClearPublicMsg }
            .distinctUntilChanged()
            .collect(ClearMsgCollector(activity))
    }
}
