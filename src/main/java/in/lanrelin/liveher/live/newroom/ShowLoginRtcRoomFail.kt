/*
 * Emits a one-shot event that shows the RTC login failure dialog with its error code.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.ui.state.GameRoomSingleEventShared

internal suspend fun GameRoomViewModel.showLoginRtcRoomFail(errorCode : Int){
    this._singleEventFlow.emit(GameRoomSingleEventShared.ShowLoginRtcRoomFailDialog(errorCode))
}
