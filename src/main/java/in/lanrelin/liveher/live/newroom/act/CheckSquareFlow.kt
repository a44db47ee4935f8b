/*
 * Turns a UI-state flow into a flow of squares. Each collect starts its own upstream collection
 * and wraps the given collector in the square-extracting collector.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckSquareFlow(
    private val upstream: Flow<RoomViewModel.UiState>
) : Flow<RoomViewModel.CheckSquare> {
    override suspend fun collect(collector: FlowCollector<RoomViewModel.CheckSquare>) {
        upstream.collect(CheckSquareExtractor(collector))
    }
}
