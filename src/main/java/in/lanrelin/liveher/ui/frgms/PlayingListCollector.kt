/*
 * Adapts a collector of playing lists to a stream of UI states, passing along only each state's
 * non-null playingList.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.model.response.EventData
import `in`.lanrelin.liveher.viewmodel.DiscoverHomeViewModel

import kotlinx.coroutines.flow.FlowCollector

class PlayingListCollector<T>(private val collector: FlowCollector<List<EventData>>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as DiscoverHomeViewModel.UserBlockUiState).playingList?.let { collector.emit(it) }
    }
}
