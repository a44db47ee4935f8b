/*
 * Maps UI state to the picture-button flag, drops consecutive repeats and hands each change to
 * BtnPicEnabledCollector.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun RoomBase2Activity.collectBtnPicEnabled(flow: StateFlow<RoomViewModel.UiState>) {
    flow.mapBtnPic().distinctUntilChanged().collect(BtnPicEnabledCollector(this))
}
