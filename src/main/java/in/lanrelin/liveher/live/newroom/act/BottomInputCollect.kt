/*
 * Maps UI state to the bottom-input lock flag and restyles the bar through BottomInputCollector
 * only when the flag changes.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun RoomBase2Activity.collectBottomInput(flow: StateFlow<RoomViewModel.UiState>) {
    flow.mapBottomInput().distinctUntilChanged().collect(BottomInputCollector(this))
}
