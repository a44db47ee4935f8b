/*
 * Refills the event adapter with each emitted list and toggles the event group's visibility.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.view.View

import `in`.lanrelin.liveher.model.response.EventData

import kotlinx.coroutines.flow.FlowCollector

class EventListCollector(private val fragment: DiscoverCountryFragment) : FlowCollector<List<EventData>> {
    override suspend fun emit(value: List<EventData>) {
        fragment.eventAdapter?.clear()
        fragment.eventAdapter?.addAll(value)
        // An empty list hides the group with GONE, so it takes no layout space.
        fragment.binding.groupEvent.visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
