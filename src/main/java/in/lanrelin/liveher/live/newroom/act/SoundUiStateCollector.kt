/*
 * Pipes each new non-null sound level from the room state into a SoundLevelCollector.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.ui.state.GameRoomUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

class SoundUiStateCollector(
    private val flow: MutableStateFlow<GameRoomUiState>,
    private val activity: YSGameRoomActivity
) {

    /**
     * Never returns normally, since a StateFlow never completes; levels 0.5, 0.5, 0.7 give two
     * updates.
     */
    suspend fun collect() {
        flow.mapNotNull { it.sound }.distinctUntilChanged()
            .collect(SoundLevelCollector(activity))
    }

}
