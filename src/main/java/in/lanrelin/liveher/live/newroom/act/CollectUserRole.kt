/*
 * Forwards each distinct user-model value from the room state to UserRoleCollector for the
 * activity.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

suspend fun collectUserRole(activity: RoomBase2Activity, flow: StateFlow<RoomViewModel.UiState>) {
    // Suspends until cancelled, since a StateFlow never completes.
    flow.map { it.mUserModelState }.distinctUntilChanged().collect(UserRoleCollector(activity))
}
