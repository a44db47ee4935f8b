/*
 * Forwards each distinct non-null room rid from the room state to RoomRidCollector.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

suspend fun collectRoomRid(activity: RoomBase2Activity, flow: StateFlow<RoomViewModel.UiState>) {
    // A null rid is skipped, so the last shown rid stays on screen.
    flow.mapNotNull { it.mRoomRid }.distinctUntilChanged().collect(RoomRidCollector(activity))
}
