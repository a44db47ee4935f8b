/*
 * Applies a new mic list to the UI state after a mute-all change, tagging it with the room owner's
 * aid and recomputing the all-muted flag.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.model.live.RoomMicInfoBean
import `in`.lanrelin.liveher.ui.state.LiveRoomMicChange
import kotlinx.coroutines.flow.update

class GameRoomViewModelMuteAllMicUpdate(
    private val model: GameRoomViewModel,
    private val micList: List<RoomMicInfoBean>,
) : (() -> Unit) {
    override fun invoke() {
        model._uiStateFlow.update {
            val liveRoomMicChange = LiveRoomMicChange(micList = micList, owerAid = model.flowRoomInfo.roomOwner.aid)
            // A seat counts as unmuted only when mute == 0: seats [1, 0] give false, while [1, 1]
            // or an empty list give true.
            it.copy(micChange = liveRoomMicChange, isAllMuted = micList.filter { bean -> bean.mute == 0 }.isEmpty())
        }
    }
}
