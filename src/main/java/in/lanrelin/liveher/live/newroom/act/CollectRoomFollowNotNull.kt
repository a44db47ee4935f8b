/*
 * Collects room UI state, mapped by RoomFollowNotNullFlow and stripped of consecutive duplicates,
 * into RoomFollowNotNullCollector; run suspends until its coroutine is cancelled, since StateFlow
 * never completes.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal class CollectRoomFollowNotNull(
    private val flow: StateFlow<RoomViewModel.UiState>,
    private val activity: RoomBase2Activity
) {
    suspend fun run() {
        val collector = RoomFollowNotNullCollector(activity)
        val flow =
            RoomFollowNotNullFlow(flow).distinctUntilChanged()
        flow.collect(collector)
    }
}
