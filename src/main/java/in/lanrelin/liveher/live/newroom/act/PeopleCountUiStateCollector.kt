/*
 * Sends each change of the room's people count to a PeopleCountCollector, which writes it into the
 * top view.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.ui.state.GameRoomUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class PeopleCountUiStateCollector(
    private val flow: MutableStateFlow<GameRoomUiState>,
    private val activity: YSGameRoomActivity
) {

    suspend fun collect() {

        // A count of 0 is forwarded like any other; repeats of the same count are dropped.
        flow.map { it.peopleCount }.distinctUntilChanged()
            .collect(PeopleCountCollector(activity))

    }

}
