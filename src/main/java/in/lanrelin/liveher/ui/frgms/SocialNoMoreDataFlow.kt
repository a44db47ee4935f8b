/*
 * Flow of the no-more-data markers of each UI state; states without one emit nothing.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.stat.ListNoMoreData
import `in`.lanrelin.liveher.ui.state.MainUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SocialNoMoreDataFlow(
    private val source: Flow<MainUiState>
) : Flow<ListNoMoreData> {
    override suspend fun collect(collector: FlowCollector<ListNoMoreData>) {
        source.collect { state ->
            state.mNoMoreData?.let { collector.emit(it) }
        }
    }
}
