/*
 * Adapts a stream of MainUiState into a stream of socialGlobal lists, dropping null lists, by
 * wrapping each downstream collector in MappedNotNullCollector.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.model.response.DiscoverGameItemBean
import `in`.lanrelin.liveher.ui.state.MainUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GlobalMappedFlow(
    private val flow: Flow<MainUiState>
) : Flow<List<DiscoverGameItemBean>> {

    override suspend fun collect(collector: FlowCollector<List<DiscoverGameItemBean>>) {
        // Each collect call starts its own collection of the upstream flow, so nothing is shared
        // between collectors.
        flow.collect(MappedNotNullCollector(collector))
    }
}


internal class MappedNotNullCollector(
    private val collector: FlowCollector<List<DiscoverGameItemBean>>
) : FlowCollector<MainUiState> {

    override suspend fun emit(value: MainUiState) {

        val mapped = value.itemInfoList

        // Null values are dropped, like mapNotNull
        if (mapped != null) {
            collector.emit(mapped)
        }
    }
}
