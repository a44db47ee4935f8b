/*
 * Watches the host flag in the shared UI state and passes each change to
 * BottomFucVisibilityHandler.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.ui.state.GameRoomUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class BottomFucVisibilityCollect(
    private val mState: MutableStateFlow<GameRoomUiState>,
    private val activity: YSGameRoomActivity,
) {

    suspend fun collect() {
        // A StateFlow emits its current value on collection, so the bar is set once at start and
        // afterwards only when mIsHost actually changes.
        mState.map { it.mIsHost }
            .distinctUntilChanged()
            .collect(BottomFucVisibilityHandler(activity))
    }
}
