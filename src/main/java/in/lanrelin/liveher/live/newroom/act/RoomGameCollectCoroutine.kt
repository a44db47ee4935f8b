/*
 * Passes the room UI state through RoomGameFlow, drops any value equal to the one before,
 * and hands each new value to the RoomGameCollector bound to the activity.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class RoomGameCollectCoroutine(
    private val flow: StateFlow<RoomViewModel.UiState>,
    private val activity: RoomGame2Activity
) {
    suspend fun collectFlow() {
        RoomGameFlow(flow)
            .distinctUntilChanged()
            .collect(RoomGameCollector(activity))
    }
}
