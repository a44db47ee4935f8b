/*
 * Binds load status from the view model's status flow to the dialog's hint view, ignoring
 * consecutive equal statuses so identical states are not re-shown.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import `in`.lanrelin.liveher.ui.viewmodel.RoomLikeRankViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class LoadStatusCollectTask(
    private val flow: MutableStateFlow<RoomLikeRankViewModel.UiStatus>,
    private val dialog: RoomLikeRankDialog
    ) {
    suspend fun collect(){
        LoadStatusFlow(flow)
            .distinctUntilChanged ()
            .collect(LoadStatusSink(dialog))
    }
}
