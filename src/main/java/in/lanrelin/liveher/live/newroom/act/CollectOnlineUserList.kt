/*
 * Forwards each distinct non-null online-user list data from the room state to OnlineUserListCollector.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

suspend fun collectOnlineUserList(activity: RoomBase2Activity, flow: StateFlow<RoomViewModel.UiState>) {
    // Null list data is skipped rather than clearing the shown list.
    flow.mapNotNull { it.mRoomOnlineUserList }.distinctUntilChanged().collect(OnlineUserListCollector(activity))
}
