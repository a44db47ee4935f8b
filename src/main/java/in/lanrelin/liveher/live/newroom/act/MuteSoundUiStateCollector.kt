/*
 * Triggers a MuteSoundCollector whenever the room state's mute-sound value changes.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.ui.state.GameRoomUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class MuteSoundUiStateCollector(
    private val flow: MutableStateFlow<GameRoomUiState>,
    private val activity: YSGameRoomActivity
) {

    suspend fun collect(){

        // The Long works as a change marker: any new value that differs from the last one causes
        // one refresh.
        flow.map { it.muteSound }.distinctUntilChanged()
            .collect(MuteSoundCollector(activity))

    }

}
