/*
 * Pulls the non-null square out of each room UI state, skips a square equal to the previous one,
 * and has the activity refresh its square list for each new square.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class CheckSquareCollectCoroutine(
    private val flow: StateFlow<RoomViewModel.UiState>,
    private val activity: RoomGame2Activity
) {
    suspend fun collectFlow() {
        CheckSquareFlow(flow)
            .distinctUntilChanged()
            .collect(CheckSquareCollector(activity))
    }
}
