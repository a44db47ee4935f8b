/*
 * Forwards each distinct non-null online-user change from the room state to OnlineUserChangeCollector.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

suspend fun collectOnlineUserChange(activity: RoomBase2Activity, flow: StateFlow<RoomViewModel.UiState>) {
    // distinctUntilChanged compares with equals, so an identical repeated change is not applied
    // twice.
    flow.mapNotNull { it.mRoomOnlineUser }.distinctUntilChanged().collect(OnlineUserChangeCollector(activity))
}
