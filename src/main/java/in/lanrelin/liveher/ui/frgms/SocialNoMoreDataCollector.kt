/*
 * Applies no-more-data signals to the refresh layout of the social page's recycler view.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.stat.ListNoMoreData
import `in`.lanrelin.liveher.stat.ListType
import kotlinx.coroutines.flow.FlowCollector

class SocialNoMoreDataCollector(
    private val fragment: SocialFragment
): FlowCollector<ListNoMoreData> {
    override suspend fun emit(data: ListNoMoreData) {
        // Signals for any other list type are ignored, so only the friend list's footer state
        // changes.
        if (data.mListType == ListType.SOCIAL_FRIEND) {
            fragment.binding.mPageRecyclerView
                .swipeToRefresh.setNoMoreData(data.mNoMoreData)
        }
    }
}
