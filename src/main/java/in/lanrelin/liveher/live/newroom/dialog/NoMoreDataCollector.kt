/*
 * Marks the load-more footer as finished when the received string is empty, and reopens it for any
 * non-empty string.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import kotlinx.coroutines.flow.FlowCollector

/**Collects no-more-data updates and toggles the footer state accordingly.*/
internal class NoMoreDataCollector(
    private val dialog: RoomLikeRankDialog
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        dialog.binding.mLoadMoreSmartRefreshLayout.setNoMoreData(value.isEmpty())
    }
}
