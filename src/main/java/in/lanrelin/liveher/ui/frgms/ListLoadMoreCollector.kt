/*
 * Applies load-more settings to the social list's swipe-to-refresh view when they are tagged
 * SOCIAL_FRIEND.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.stat.ListEnableLoadMore
import `in`.lanrelin.liveher.stat.ListType
import kotlinx.coroutines.flow.FlowCollector

class ListLoadMoreCollector(
    private val fragment: SocialFragment
) : FlowCollector<ListEnableLoadMore> {

    override suspend fun emit(value: ListEnableLoadMore) {
        // Settings tagged with any other list type are dropped.
        if (value.mListType == ListType.SOCIAL_FRIEND)
            fragment.binding.mPageRecyclerView.swipeToRefresh
                .setEnableLoadMore(value.mEnableLoadMore)
    }
}
