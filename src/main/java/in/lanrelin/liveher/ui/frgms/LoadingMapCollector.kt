/*
 * Passes each state's socialGlobalLoading flag to the wrapped collector, with no filtering, so
 * every state yields exactly one Boolean.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.ui.state.MainUiState
import kotlinx.coroutines.flow.FlowCollector

class LoadingMapCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<MainUiState> {

    override suspend fun emit(value: MainUiState) {

        collector.emit(value.socialGlobalLoading)
    }
}
