/*
 * Keeps the top bar's publisher name in step with the emcee nickname from UI state.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

suspend fun RoomBase2Activity.collectEmceeNickname(flow: StateFlow<RoomViewModel.UiState>) {
    // Empty names are passed on, not filtered.
    flow.map { it.emceeNickname }.distinctUntilChanged().collect(EmceeNicknameCollector(this))
}
