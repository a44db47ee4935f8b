/*
 * Told each new next-page key of the discover country list: an empty key means the last page has
 * come, so the refresh layout shows its "no more" footer; any other key turns loading more back on.
 */
package `in`.lanrelin.liveher.ui.frgms

import kotlinx.coroutines.flow.FlowCollector

class DistinctNoMoreDataCollector(private val fragment: DiscoverCountryFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.binding.refreshLayout.setNoMoreData(value.isEmpty())
    }
}
