/*
 * Maps UI state to the game-switch value and passes only changed values to the shared
 * GameSwitchCollector object.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun collectGameSwitch(flow: StateFlow<RoomViewModel.UiState>) {
    flow.mapGameSwitch().distinctUntilChanged().collect(GameSwitchCollector)
}
