/*
 * Marks the fragment's refresh layout as having no more data whenever the next URL is empty.
 */
package `in`.lanrelin.liveher.ui.frgms

import kotlinx.coroutines.flow.FlowCollector

class NoMoreDataCollector(private val fragment: DiscoverCountryFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.binding.refreshLayout.setNoMoreData(value.isEmpty())
    }
}
