/*
 * Sends a ban or unban text request for one member of the current room, using the room id held in
 * the UI state.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.ui.state.RoomSingleEventShared
import live.brarimex.android.network.retrofit.NetworkResult

suspend fun RoomViewModel.unOrBanText(
    isBan: Boolean,
    aid: String
) {

    // A true isBan takes the unBanText path and returns without reading its result.
    if (isBan) {
        roomApi.unBanText(
            mapOf(
                "roomId" to uiStateFlow.value.mRoomId,
                "aid" to aid
            )
        )

        return
    }

    val result = roomApi.banText(
        mapOf(
            "roomId" to uiStateFlow.value.mRoomId,
            "aid" to aid
        )
    )
    // Only banText failures reach the user, as a one-off tips dialog.
    if (result is NetworkResult.Failure.ServerError) {
        _singleEventFlow.emit(RoomSingleEventShared.ShowTips2Dialog(result.errorBodyString()))
    }
    if (result is NetworkResult.Failure.Exception) {
        _singleEventFlow.emit(RoomSingleEventShared.ShowTips2Dialog(result.exceptionMessage()))
    }
}
