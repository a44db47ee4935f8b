/*
 * Sends a request to lift a user's text ban through the view model's room API. Success shows
 * nothing; a server error toasts the error body and an exception toasts its message.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.expansion.map
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.model.RoomUserBean
import live.brarimex.android.network.retrofit.NetworkResult

suspend fun unbanTextMsg(viewModel: GameRoomViewModel, bean: RoomUserBean) {
    val res = viewModel.roomApi.unbanMsg(map(UnbanTextMsgMap(bean, viewModel)))
    if (res is NetworkResult.Failure.ServerError) {
        toastShort(res.errorBodyString())
    }
    if (res is NetworkResult.Failure.Exception) {
        toastShort(res.exceptionMessage())
    }
}
