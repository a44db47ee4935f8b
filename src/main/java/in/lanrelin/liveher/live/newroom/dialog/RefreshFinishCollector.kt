/*
 * Stops the pull-to-refresh indicator when a nonzero value arrives, such as 1; a value of 0 leaves
 * it running.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import kotlinx.coroutines.flow.FlowCollector

/**Collects refresh completion updates and stops the pull-to-refresh indicator.*/
internal class RefreshFinishCollector(
    private val dialog: RoomLikeRankDialog
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value != 0) {
            dialog.binding.mSmartRefreshLayout.finishRefresh()
        }
    }
}
