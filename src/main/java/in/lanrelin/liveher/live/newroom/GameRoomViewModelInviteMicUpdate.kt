/*
 * Applies a mic up/down response to the UI state by replacing the mic list and recomputing whether
 * every seat is muted.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.model.response.UpDownMicData
import `in`.lanrelin.liveher.ui.state.LiveRoomMicChange
import kotlinx.coroutines.flow.update

class GameRoomViewModelInviteMicUpdate(
    private val model: GameRoomViewModel,
    private val data: UpDownMicData,
) : (() -> Unit) {
    override fun invoke() {
        model._uiStateFlow.update {
            val liveRoomMicChange = LiveRoomMicChange(micList = data.mic_list)
            // isAllMuted is true when no seat has mute == 0, so an empty mic_list also counts as
            // all muted.
            it.copy(micChange = liveRoomMicChange, isAllMuted = data.mic_list.filter { bean -> bean.mute == 0 }.isEmpty())
        }
    }
}
