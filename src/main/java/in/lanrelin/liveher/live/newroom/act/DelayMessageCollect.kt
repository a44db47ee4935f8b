/*
 * Forwards each new room message from the shared UI state to DelayMessageHandler.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.ui.state.GameRoomUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

internal class DelayMessageCollect(
    private val mState: MutableStateFlow<GameRoomUiState>,
    private val activity: YSGameRoomActivity,
) {

    suspend fun collect() {
        // mapNotNull drops states that carry no message, and distinctUntilChanged keeps the same
        // message from being queued again when other state fields change.
        mState.mapNotNull { it.mRoomMessage }
            .distinctUntilChanged()
            .collect(DelayMessageHandler(activity))
    }
}
