/*
 * Maps each discover list state to its next-page URL and feeds every value, repeats included, to a
 * NoMoreDataCollector for the fragment.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.model.FlowListModel
import `in`.lanrelin.liveher.model.response.RoomListBean

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

suspend fun collectNextUrl(discoverListViewModel: MutableStateFlow<FlowListModel<RoomListBean>>, fragment: DiscoverCountryFragment) {
    discoverListViewModel
        .map { it.nextUrl } // Extract the 'next' URL
        .collect(NoMoreDataCollector(fragment))
}
