/*
 * Sends a request to ban a user's text messages. A failure with code 66 opens a dialog titled with
 * the limit string, and any other failure shows a toast. Both server errors and exceptions are
 * split this way.
 */
package `in`.lanrelin.liveher.live.newroom

import com.blankj.utilcode.util.ActivityUtils
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.map
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.model.RoomUserBean
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import live.brarimex.android.network.retrofit.NetworkResult

suspend fun banTextMsg(viewModel: GameRoomViewModel, bean: RoomUserBean) {
    val res = viewModel.roomApi.banMsg(map(BanTextMsgMap(bean, viewModel)))
    if (res is NetworkResult.Failure.ServerError) {
        // Error code 66 is shown in a dialog instead of a toast
        if (res.code() == 66) {
            // The dialog needs the top activity; when there is none, the safe call skips it, so no
            // message is shown at all.
            ActivityUtils.getTopActivity()?.run {
                val title = getString(R.string.limit)
                TipCommonDialog(this, res.errorBodyString(), title = title, cancelText = "")
                    .apply { show() }
            }
        } else {
            toastShort(res.errorBodyString())
        }
    }
    if (res is NetworkResult.Failure.Exception) {
        // Exception failures are split the same way: code 66 opens the limit dialog with the
        // exception message, and any other code shows a toast.
        if (res.code() == 66) {
            ActivityUtils.getTopActivity()?.run {
                val title = getString(R.string.limit)
                TipCommonDialog(this, res.exceptionMessage(), title = title, cancelText = "")
                    .apply { show() }
            }
        } else {
            toastShort(res.exceptionMessage())
        }
    }
}
