/*
 * Pulls the non-null password state out of each room UI state, skips one equal to the previous,
 * and lets the password collector act on the activity's dialog.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class RoomPwdSetCollectCoroutine(
    private val flow: StateFlow<RoomViewModel.UiState>,
    private val activity: RoomGame2Activity
) {
    suspend fun collectFlow() {
        RoomPwdSetFlow(flow)
            .distinctUntilChanged()
            .collect(RoomPwdSetCollector(activity))
    }
}
