/*
 * Ends the dialog's load-more state whenever a nonzero value arrives; zero leaves it untouched.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import kotlinx.coroutines.flow.FlowCollector

class LoadMoreSink(
    private val dialog: RoomLikeRankDialog
): FlowCollector<Int>{
    override suspend fun emit(value: Int) {
        if (value!=0) {
            dialog.binding.mLoadMoreSmartRefreshLayout.finishLoadMore()
        }
    }
}
