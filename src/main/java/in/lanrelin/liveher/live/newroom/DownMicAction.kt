/*
 * Applies an up/down-mic payload to the room UI state, replacing the mic change with data.mic_list
 * and recomputing the mute flag.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.model.response.UpDownMicData
import `in`.lanrelin.liveher.ui.state.LiveRoomMicChange

import kotlinx.coroutines.flow.update

internal class DownMicAction(
    private val model: GameRoomViewModel,
    private val data: UpDownMicData,
) : () -> Unit {
    override fun invoke() {
        // No ownerId is passed to LiveRoomMicChange here, and an empty mic_list sets the flag to
        // true.
        model._uiStateFlow.update {
            it.copy(
                bcMicRoomUpDownMic = LiveRoomMicChange(data.mic_list),
                // true when no mic in the list is unmuted
                bcMicRoomHasMicData = data.mic_list.none { micBean ->
                    micBean.mute == 0
                },
            )
        }
    }
}
