/*
 * Shows the conquer view whenever UI state carries a new non-null conquer bean.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

suspend fun RoomBase2Activity.collectRoomConquer(flow: StateFlow<RoomViewModel.UiState>) {
    // An equal bean arriving again triggers no second show.
    flow.mapNotNull { it.openRoomConquer }.distinctUntilChanged().collect(RoomConquerCollector(this))
}
