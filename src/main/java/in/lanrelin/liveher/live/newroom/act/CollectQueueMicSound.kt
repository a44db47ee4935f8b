/*
 * Pushes each new non-null queue mic list from the UI state into the room mic layout through
 * updateSound, skipping emissions equal to the previous list.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.ui.state.GameRoomUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

suspend fun YSGameRoomActivity.collectQueueMicSound(flow: MutableStateFlow<GameRoomUiState>) {
    flow
        .mapNotNull { it.queueMicList }
        .distinctUntilChanged()
        .collect {
            binding.mRoomMicLayout.updateSound(it)
        }
}
