/*
 * Collects the mute flag derived from the room UI state and updates the sound controls only when
 * that flag changes.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun collectMuteState(flow: StateFlow<RoomViewModel.UiState>, activity: RoomBase2Activity) {
    flow.mapMuteState().distinctUntilChanged().collect(MuteStateCollector(activity))
}
