/*
 * Collects refresh state from the view model's status flow into the dialog, dropping consecutive
 * equal values so the sink only reacts to changes.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import `in`.lanrelin.liveher.ui.viewmodel.RoomLikeRankViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class RefreshStatusCollectTask(
    private val flow: MutableStateFlow<RoomLikeRankViewModel.UiStatus>,
    private val dialog: RoomLikeRankDialog
    ) {
    suspend fun collect(){
        RefreshStatusFlow(flow)
            .distinctUntilChanged()
            .collect(RefreshStatusSink(dialog))
    }
}
