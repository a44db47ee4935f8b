/*
 * Appends each further page of ranks to the adapter without clearing it, then ends the load-more
 * indicator.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import `in`.lanrelin.liveher.model.response.LikeRankData

import kotlinx.coroutines.flow.FlowCollector

/**Collects paginated rank updates, appends them to the current list and ends the load-more state.*/
internal class RankLoadMoreCollector(
    private val dialog: RoomLikeRankDialog
) : FlowCollector<List<LikeRankData>> {
    override suspend fun emit(value: List<LikeRankData>) {
        if (value.isNotEmpty()) {
            dialog.mAdapter?.addAll(value)
        }
        // Runs even for an empty page, so the footer spinner stops either way.
        dialog.binding.mLoadMoreSmartRefreshLayout.finishLoadMore()
    }
}
