/*
 * Passes each new non-null inviteGame from the room state to GameInviteCollector, skipping nulls
 * and consecutive equal invites, and suspends until its coroutine is cancelled.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.ui.state.GameRoomUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

suspend fun MutableStateFlow<GameRoomUiState>.collectGameInvite (activity: YSGameRoomActivity) {
    mapNotNull{ state-> state.inviteGame }
        .distinctUntilChanged()
        .collect(GameInviteCollector(activity))

}
