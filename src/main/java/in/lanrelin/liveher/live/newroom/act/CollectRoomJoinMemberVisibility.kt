/*
 * Feeds room UI state, mapped by RoomJoinMemberMapFlow and stripped of consecutive repeats, into
 * RoomJoinMemberVisibilityCollector, so that collector's side effects run once per change rather
 * than per state update.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal class CollectRoomJoinMemberVisibility(
    private val flow: StateFlow<RoomViewModel.UiState>,
    private val activity: RoomBase2Activity
) {
    suspend fun run() {
        val collector = RoomJoinMemberVisibilityCollector(activity)
        val flow =
            RoomJoinMemberMapFlow(flow).distinctUntilChanged()
        flow.collect(collector)
    }
}
