/*
 * Takes UI states and passes only their password state to the downstream collector. Emit suspends
 * until the downstream collector has handled it.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.FlowCollector

class RoomPwdSetExtractor(
    private val downstream: FlowCollector<RoomViewModel.RoomPwd>
) : FlowCollector<RoomViewModel.UiState> {
    override suspend fun emit(value: RoomViewModel.UiState) {
        // Only non-null password states are passed on
        (value.mRoomPwdSet)?.let { downstream.emit(it) }
    }
}
