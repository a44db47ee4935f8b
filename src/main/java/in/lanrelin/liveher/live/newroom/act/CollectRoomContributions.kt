/*
 * Forwards each distinct contribution list from the room state to RoomContributionsCollector.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

suspend fun collectRoomContributions(activity: RoomBase2Activity, flow: StateFlow<RoomViewModel.UiState>) {
    // Equal consecutive lists are dropped, so unchanged state never rewrites the adapter items.
    flow.map { it.mRoomContributionsUIState }.distinctUntilChanged().collect(RoomContributionsCollector(activity))
}
