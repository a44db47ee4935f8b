/*
 * Pushes isLocalMicOn into MicIconCollector only when it changes, so the icon and mute state
 * update once per toggle; suspends until its coroutine is cancelled.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

suspend fun collectMicIcon(stateFlow: StateFlow<RoomViewModel.UiState>, activity: RoomBase2Activity) {
    stateFlow.map { it.isLocalMicOn }
        .distinctUntilChanged()
        .collect(MicIconCollector(activity))
}
