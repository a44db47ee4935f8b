/*
 * Puts the events playing now into the discover page's event list: the list's adapter gets the new
 * rows in place of the old ones and the list goes back to its start.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.model.response.EventData
import `in`.lanrelin.liveher.ui.adapter.DiscoverEventListAdapter
import kotlinx.coroutines.flow.FlowCollector

class PlayingListSubscriber(private val fragment: DiscoverCountryFragment) : FlowCollector<List<EventData>> {
    override suspend fun emit(value: List<EventData>) {
        val list = fragment.binding.actList
        (list.adapter as? DiscoverEventListAdapter)?.let { adapter ->
            adapter.clear()
            adapter.addAll(value)
        }
        list.scrollToPosition(0)
    }
}
