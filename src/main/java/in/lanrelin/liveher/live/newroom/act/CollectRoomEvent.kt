/*
 * Turns each newly emitted room event from the UI state into a room message of type 953 and adds
 * it to the room message list.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

suspend fun RoomBase2Activity.collectRoomEvent(uiStateFlow: StateFlow<RoomViewModel.UiState>) {
  uiStateFlow.map { it.roomEvent }.distinctUntilChanged().collect{
    // Events with an eventId of 0 are never posted.
    if(it.eventId != 0) {
      val message = ZegoRoomMessage()
      message.messageType =953
      message.contentObj =it
      RoomBizV2.getInstance().addMsg(message)
    }
  }
}
