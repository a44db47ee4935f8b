/*
 * Passes the room UI state through its State6 mapping, drops any value equal to the one before,
 * and hands each new value to the State6 collector bound to the activity.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class RoomGame2ActivityCollectUiState6(
    private val thisRun: StateFlow<RoomViewModel.UiState>,
    private val activity: RoomGame2Activity
) {
    suspend fun collectFlow() {
        RoomGame2ActivityCollectUiState6Mapped(thisRun)
            .distinctUntilChanged()
            .collect(RoomGame2ActivityCollectUiState6Collector(activity))
    }
}
