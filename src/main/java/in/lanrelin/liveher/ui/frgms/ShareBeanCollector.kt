/*
 * Turns UI states into share beans, casting each value and forwarding only non-null shareBean
 * values to the wrapped collector.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.model.EventShareBean
import `in`.lanrelin.liveher.viewmodel.DiscoverHomeViewModel

import kotlinx.coroutines.flow.FlowCollector

class ShareBeanCollector<T>(private val collector: FlowCollector<EventShareBean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as DiscoverHomeViewModel.UserBlockUiState).shareBean?.let { collector.emit(it) }
    }
}
