/*
 * Pulls the non-null square out of each room UI state, skips a square equal to the previous one,
 * and has the activity refresh its square list for each new square.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class RoomGame2ActivityCollectUiState7(
    private val thisRun: StateFlow<RoomViewModel.UiState>,
    private val activity: RoomGame2Activity
) {
    suspend fun collectFlow() {
        RoomGame2ActivityCollectUiState7Mapped(thisRun)
            .distinctUntilChanged()
            .collect(RoomGame2ActivityCollectUiState7Collector(activity))
    }
}
