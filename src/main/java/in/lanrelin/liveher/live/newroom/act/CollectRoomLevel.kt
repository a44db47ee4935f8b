/*
 * Maps the room level from the UI state to the head-info background, the top badge and the name
 * frame, so all three change together when the level changes.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import `in`.lanrelin.liveher.tycoon.RoomLevelRes
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

suspend fun RoomBase2Activity.collectRoomLevel(uiStateFlow: StateFlow<RoomViewModel.UiState>) {
  uiStateFlow.map { it.roomLevel }.distinctUntilChanged().collect {
    // States that repeat the same level leave these views untouched.
    topFunBinding.vieweHeadInfo.background = RoomLevelRes.getRoomNameFrameBg(it)
    topFunBinding.imgRoomTopBadge.setImageResource(RoomLevelRes.getRoomLevelBadgeS(it))
    topFunBinding.imgTopFrame.setImageResource(RoomLevelRes.getRoomNameFrame(it))
  }
}
