/*
 * Connects the room UiState flow to the three collectors. Each extension maps the state to one
 * value through its map helper, and distinctUntilChanged keeps equal repeats
 * out, so a join step or dialog runs once per change. Each call suspends while collection lasts.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

suspend inline fun StateFlow<RoomViewModel.UiState>.collectRoomJoinComplete(activity: RoomBase2Activity) {
    mapRoomJoinComplete().distinctUntilChanged().collect(RoomJoinCompleteCollector(activity))
}

suspend inline fun StateFlow<RoomViewModel.UiState>.collectKickOutBan(activity: RoomBase2Activity) {
    mapKickOutBanTime().distinctUntilChanged().collect(KickOutBanCollector(activity))
}

suspend inline fun StateFlow<RoomViewModel.UiState>.collectReturnLastRoom(activity: RoomBase2Activity) {
    mapRoomId().distinctUntilChanged().collect(ReturnLastRoomCollector(activity))
}
