/*
 * Ends the gift wall's paging with each page of received gifts: the load-more footer stops, and
 * shows "no more" once the last page is in. Suspends until its coroutine is cancelled.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.ui.act.giftwall.GiftWallViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull

internal suspend fun StateFlow<GiftWallViewModel.ListState>.collectReceivedFlow(fragment: GiftWallListFragment) {
    mapNotNull { it.list }.collect { page ->
        if (fragment.isBindingInitSuccess()) fragment.binding.recyclerview.setNoMoreLayout(page.noMoreData)
    }
}
