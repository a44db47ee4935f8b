/*
 * Feeds the room-clear field of the shared UI state into RoomClearMsgHandler, skipping null
 * values.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.ui.state.GameRoomUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

internal class RoomClearMsgCollect(
    private val mState: MutableStateFlow<GameRoomUiState>,
    private val activity: YSGameRoomActivity,
) {

    suspend fun collect() {
        // distinctUntilChanged stops an equal clear value from running twice in a row when other
        // state fields change, and collect suspends until its coroutine is cancelled.
        mState.map { it.mRoomClearMsgPublic }
            .filterNotNull()
            .distinctUntilChanged()
            .collect(RoomClearMsgHandler(activity))
    }
}
