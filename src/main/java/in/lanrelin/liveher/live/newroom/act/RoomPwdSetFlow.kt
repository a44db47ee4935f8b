/*
 * Turns a UI-state flow into a flow of password states. Each collect starts its own upstream
 * collection and wraps the given collector in the extracting collector.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RoomPwdSetFlow(
    private val upstream: Flow<RoomViewModel.UiState>
) : Flow<RoomViewModel.RoomPwd> {
    override suspend fun collect(collector: FlowCollector<RoomViewModel.RoomPwd>) {
        upstream.collect(RoomPwdSetExtractor(collector))
    }
}
