/*
 * Exposes the update flag of each main UI state as an Int flow; every collect subscribes to the
 * source flow again.
 */
package `in`.lanrelin.liveher

import `in`.lanrelin.liveher.ui.state.MainUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckUpdateMapFlow(
    private val flow: Flow<MainUiState>
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(
            CheckUpdateMapCollector(collector)
        )
    }
}
