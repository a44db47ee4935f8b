/*
 * Watches the microphone flag in the shared UI state and passes each change to
 * BottomMicIconHandler.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.ui.state.GameRoomUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class BottomMicIconCollect(
    private val mState: MutableStateFlow<GameRoomUiState>,
    private val activity: YSGameRoomActivity,
) {

    suspend fun collect() {
        // The current value is applied as soon as collection starts, and distinctUntilChanged
        // skips state updates that leave mIsOpenMicro the same.
        mState.map { it.mIsOpenMicro }
            .distinctUntilChanged()
            .collect(BottomMicIconHandler(activity))
    }
}
