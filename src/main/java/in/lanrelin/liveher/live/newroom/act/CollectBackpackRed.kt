/*
 * Mirrors the backpack red-dot flag from UI state onto the function icon list through a dedicated
 * collector.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

suspend fun RoomBase2Activity.collectBackpackRed(flow: StateFlow<RoomViewModel.UiState>) {
    // Only changes reach the collector, plus the StateFlow's first value.
    flow.map { it.showBackpackRed }.distinctUntilChanged().collect(BackpackRedCollector(this))
}
