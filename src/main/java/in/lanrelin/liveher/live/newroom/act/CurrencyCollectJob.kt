/*
 * Forwards changes in the UI state's diamonds count to a CurrencyCollector; it uses map rather
 * than mapNotNull, matching the collector's non-null Int.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.ui.state.GameRoomUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class CurrencyCollectJob(
    private val flow: MutableStateFlow<GameRoomUiState>,
    private val activity: YSGameRoomActivity
) {
    suspend fun collect() {
        flow.map { it.diamonds }
            .distinctUntilChanged()
            .collect(CurrencyCollector(activity))
    }
}
