/*
 * Reduces each discover list state to its next-page URL and passes only changed URLs to a
 * DistinctNoMoreDataCollector for the fragment.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.model.FlowListModel
import `in`.lanrelin.liveher.model.response.RoomListBean

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Never returns on its own while the state flow is collected, so the calling coroutine must be
 * cancelled to stop it.
 */
suspend fun collectDistinctNextUrl(discoverListViewModel: MutableStateFlow<FlowListModel<RoomListBean>>, fragment: DiscoverCountryFragment) {
    discoverListViewModel
        .map { it.nextUrl }
        .distinctUntilChanged() // Ignore duplicate consecutive values
        .collect(DistinctNoMoreDataCollector(fragment))
}
