/*
 * Feeds RoomLevelSink the room level of each UI state, skipping values equal to the last so the
 * level views redraw only on change.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class RoomLevelCollection(
    private val flow: StateFlow<RoomViewModel.UiState>,
    private val owner: RoomSettingProfileFragment,
) {
    suspend fun run() {
        flow
            .map { it.mRoomLevel }
            .distinctUntilChanged().collect(RoomLevelSink(owner))
    }
}
