/*
 * Feeds load-more values from the status flow into LoadMoreSink, skipping repeats so
 * finishLoadMore runs at most once per change rather than per emission.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import `in`.lanrelin.liveher.ui.viewmodel.RoomLikeRankViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class LoadMoreCollectTask(
    private val flow: MutableStateFlow<RoomLikeRankViewModel.UiStatus>,
    private val dialog: RoomLikeRankDialog
){
    suspend fun collect(){
        LoadMoreFlow(flow)
            .distinctUntilChanged()
            .collect(LoadMoreSink(dialog))
    }
}
