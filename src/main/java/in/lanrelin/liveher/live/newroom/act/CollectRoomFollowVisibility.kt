/*
 * Drives the follow label from room state: RoomFollowMapFlow derives values from the UiState flow,
 * repeats in a row are dropped, and each change reaches RoomFollowVisibilityCollector.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal class CollectRoomFollowVisibility(
    private val flow: StateFlow<RoomViewModel.UiState>,
    private val activity: RoomBase2Activity
) {
    suspend fun run() {
        val collector = RoomFollowVisibilityCollector(activity)
        val flow =
            RoomFollowMapFlow(flow).distinctUntilChanged()
        flow.collect(collector)
    }
}
