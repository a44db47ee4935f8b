/*
 * Watches the audio flag in the shared UI state and passes each change to BottomSoundIconHandler.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.ui.state.GameRoomUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class BottomSoundIconCollect(
    private val mState: MutableStateFlow<GameRoomUiState>,
    private val activity: YSGameRoomActivity,
) {

    suspend fun collect() {
        // The current value is applied as soon as collection starts, and distinctUntilChanged
        // skips state updates that leave mIsOpenAudio the same.
        mState.map { it.mIsOpenAudio }
            .distinctUntilChanged()
            .collect(BottomSoundIconHandler(activity))
    }
}
