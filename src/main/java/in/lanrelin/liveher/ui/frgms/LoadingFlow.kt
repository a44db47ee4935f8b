/*
 * Flow of the social tab's full-page loading flag of each UI state.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.ui.state.MainUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadingFlow(
    private val source: Flow<MainUiState>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect { state ->
            collector.emit(state.socialGlobalLoading)
        }
    }
}
