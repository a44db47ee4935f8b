/*
 * Forwards the room's start-live time into the gift view; collect suspends until the calling
 * coroutine is cancelled.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

suspend fun RoomBase2Activity.collectStartLiveTime(flow: StateFlow<RoomViewModel.UiState>) {
    // Null times are skipped.
    flow.mapNotNull { it.startLiveTime }.distinctUntilChanged().collect {
        binding.viewRoomGift.startLiveTime(it)
    }
}
