/*
 * Sits between the UI-state flow and a square collector and passes each state's square on. Emit
 * suspends until the downstream collector has handled it.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.FlowCollector

class CheckSquareExtractor(
    private val downstream: FlowCollector<RoomViewModel.CheckSquare>
) : FlowCollector<RoomViewModel.UiState> {
    override suspend fun emit(value: RoomViewModel.UiState) {
        // Only non-null squares are passed on
        (value.mRoomSquare)?.let { downstream.emit(it) }
    }
}
