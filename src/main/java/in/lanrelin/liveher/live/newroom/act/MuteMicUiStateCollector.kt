/*
 * Passes each change of the room state's mute-mic value to a MuteMicCollector.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.ui.state.GameRoomUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class MuteMicUiStateCollector(
    private val flow: MutableStateFlow<GameRoomUiState>,
    private val activity: YSGameRoomActivity
) {

    suspend fun collect() {

        // Uses map rather than mapNotNull, so no value is filtered out; only consecutive equal
        // values are dropped.
        flow.map { it.muteMic }.distinctUntilChanged()
            .collect(MuteMicCollector(activity))

    }

}
