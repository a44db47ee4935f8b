/*
 * After a half-second pause, pushes each mic seat's mute state into the UI state one seat at a
 * time, in list order.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.model.live.RoomInfoV2
import `in`.lanrelin.liveher.ui.state.UserMuteMicBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class GameRoomViewModelMicMuteDelay(
    private val roomInfo: RoomInfoV2,
    private val model: GameRoomViewModel,
) {
    suspend fun run() {
        delay(500L)
        for ((index, bean) in roomInfo.roomMic.list.withIndex()) {
            // Each pass overwrites userMuteMicBean; mute == 1 means muted, and any other value
            // means unmuted.
            model._uiStateFlow.update { it.copy(userMuteMicBean = UserMuteMicBean(index, bean.mute == 1)) }
        }
    }
}
