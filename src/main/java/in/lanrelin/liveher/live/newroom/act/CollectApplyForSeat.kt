/*
 * Opens an apply-for-mic dialog each time UI state holds a new non-null seat-apply request.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

suspend fun RoomBase2Activity.collectApplyForSeat(flow: StateFlow<RoomViewModel.UiState>) {
    // An equal request arriving again opens no second dialog.
    flow.mapNotNull { it.showApplyForThisSeat }.distinctUntilChanged().collect(ApplyForSeatCollector(this))
}
