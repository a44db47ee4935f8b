/*
 * Turns a flow of UI states into a flow of playing lists by collecting the source with a
 * PlayingListCollector that pulls out each list.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.model.response.EventData
import `in`.lanrelin.liveher.viewmodel.DiscoverHomeViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlayingListFlow(private val source: Flow<DiscoverHomeViewModel.UserBlockUiState>) :
    Flow<List<EventData>> {
    override suspend fun collect(collector: FlowCollector<List<EventData>>) {
        // Nothing runs until someone collects this flow, and each collection starts its own
        // collection of the source.
        source.collect(PlayingListCollector<Any>(collector))
    }
}
