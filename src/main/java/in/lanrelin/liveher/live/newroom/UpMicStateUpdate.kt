/*
 * Applies a mic up/down result to the view model's UI state and publishes the new mic list as a
 * single event.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.model.response.UpDownMicData
import `in`.lanrelin.liveher.ui.state.LiveRoomMicChange

import kotlinx.coroutines.flow.update

internal class UpMicStateUpdate(private val viewModel: GameRoomViewModel , private val upDown : UpDownMicData) : () -> Unit {
    override fun invoke() {
        viewModel._uiStateFlow.update { currentState ->
            currentState.copy(
                singleEvent = LiveRoomMicChange(
                    upDown.mic_list
                ),
                isManagerOrOwnerOrMe = upDown.mic_list.filter { item -> item.mute == 0 }.isEmpty()
            )
        }
    }
}
