/*
 * Turns an update response into the callback's success path. It first dismisses the loading
 * dialog, then passes the response message to onSucceed.
 */
package `in`.lanrelin.liveher.live.newroom.act

import androidx.fragment.app.DialogFragment

import `in`.lanrelin.liveher.model.SimpleCallback
import `in`.lanrelin.liveher.model.response.UpdateRoomInfoResponse

class UpdateAnnounceSuccess(
    private val loadDialog: DialogFragment,
    private val callback: SimpleCallback<String, String>
) : (UpdateRoomInfoResponse) -> Unit {
    override fun invoke(response: UpdateRoomInfoResponse) {
        loadDialog.dismiss()
        callback.onSucceed(response.msg)
    }
}
