/*
 * Forwards a state's mEnableLoadMore value to the wrapped collector only when it is non-null, so
 * states without load-more settings emit nothing downstream.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.stat.ListEnableLoadMore
import `in`.lanrelin.liveher.ui.state.MainUiState
import kotlinx.coroutines.flow.FlowCollector

class LoadMoreNotNullCollector(
    private val collector: FlowCollector<ListEnableLoadMore>
) : FlowCollector<MainUiState> {

    override suspend fun emit(value: MainUiState) {
        value.mEnableLoadMore?.let { collector.emit(it) }
    }
}
