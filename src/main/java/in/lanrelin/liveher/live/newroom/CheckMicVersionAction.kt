/*
 * Copies a mic-list response into the room UI state by rewriting the mic change and the mute flag
 * from response.data.list in one update.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.model.live.RoomMic
import `in`.lanrelin.liveher.network.YsBeanWrapper
import `in`.lanrelin.liveher.ui.state.LiveRoomMicChange

import kotlinx.coroutines.flow.update

internal class CheckMicVersionAction(
    private val model: GameRoomViewModel,
    private val response: YsBeanWrapper<RoomMic>,
) : () -> Unit {
    /**
     * ownerId comes from the flow's current value; an empty list makes none return true, so the
     * flag is set.
     */
    override fun invoke() = model._uiStateFlow.update {
        it.copy(
            bcMicRoomUpDownMic = LiveRoomMicChange(response.data.list, ownerId = model._uiStateFlow.value.ownerId),
            // true when no mic in the list is unmuted
            bcMicRoomHasMicData = response.data.list.none { micBean -> micBean.mute == 0 }
        )
    }
}
