/*
 * Feeds a RoomProfileSink with the room profile from each UI state, dropping nulls and skipping
 * values equal to the previous one.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

class RoomProfileCollection(
    private val flow: StateFlow<RoomViewModel.UiState>,
    private val owner: RoomSettingProfileFragment,
) {
    /**
     * Runs until its coroutine is cancelled.
     */
    suspend fun run() {
        flow
            .mapNotNull { it.mRoomProfile }
            .distinctUntilChanged().collect(RoomProfileSink(owner))
    }
}
