package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.model.EventShareBean
import `in`.lanrelin.liveher.viewmodel.DiscoverHomeViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Exposes the shareBean part of a UI state flow as its own flow, extracting it through a
 * ShareBeanCollector when collected.
 */
class ShareBeanFlow(private val source: Flow<DiscoverHomeViewModel.UserBlockUiState>) :
    Flow<EventShareBean> {
    override suspend fun collect(collector: FlowCollector<EventShareBean>) {
        source.collect(ShareBeanCollector(collector))
    }
}
