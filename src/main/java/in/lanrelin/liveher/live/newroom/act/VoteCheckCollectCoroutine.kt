/*
 * Feeds each distinct, non-null vote payload from the room UI state to a VoteCheckCollector bound
 * to the activity.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

class VoteCheckCollectCoroutine(
    private val flow: StateFlow<RoomViewModel.UiState>,
    private val activity: RoomGame2Activity
) {

    suspend fun run() {
        // This never returns normally, because a StateFlow never completes.
        flow.mapNotNull { it.mVoteData }
            .distinctUntilChanged()
            .collect(VoteCheckCollector(activity))
    }
}
