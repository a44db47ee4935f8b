/*
 * Feeds new, non-null gift messages from the room UI state into a GiftAnimCollector; collect never
 * returns normally, since a state flow never completes.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.ui.state.GameRoomUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

internal class GiftAnimCollectJob(
    private val flow: MutableStateFlow<GameRoomUiState>,
    private val activity: YSGameRoomActivity
) {
    suspend fun collect() {
        flow.mapNotNull { it.sendGifMsg }
            .distinctUntilChanged()
            .collect(GiftAnimCollector(activity))
    }
}
