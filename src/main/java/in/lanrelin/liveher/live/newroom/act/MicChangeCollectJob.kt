/*
 * Sends each non-null, changed micChange of the room state to MicChangeCollector. Nulls are
 * skipped before the duplicate check.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

suspend fun RoomBase2Activity.collectMicChangeState(flow:StateFlow<RoomViewModel.UiState>) {
   flow.mapNotNull { it.micChange }.distinctUntilChanged().collect(MicChangeCollector(this))

}
