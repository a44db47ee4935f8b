/*
 * Feeds the owning fragment's announcement sink from the room UI state, skipping null and repeated
 * announcements.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

class RoomAnnounceCollection(
    private val flow: StateFlow<RoomViewModel.UiState>,
    private val owner: RoomSettingProfileFragment,
) {
    /**
     * Never returns normally since a StateFlow never completes; cancel the calling coroutine to
     * stop it.
     */
    suspend fun run() {
        flow
            .mapNotNull { it.mRoomAnnounce }
            .distinctUntilChanged().collect(RoomAnnounceSink(owner))
    }
}
