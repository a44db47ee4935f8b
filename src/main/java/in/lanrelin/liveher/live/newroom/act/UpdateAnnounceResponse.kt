/*
 * Handles a successful room info update by closing the loading dialog and passing the response
 * message to the callback.
 */
package `in`.lanrelin.liveher.live.newroom.act

import androidx.fragment.app.DialogFragment
import `in`.lanrelin.liveher.model.SimpleCallback
import `in`.lanrelin.liveher.model.response.UpdateRoomInfoResponse

class UpdateAnnounceResponse(private val loadDialog: DialogFragment, private val callback: SimpleCallback<String, String>): (UpdateRoomInfoResponse) -> Unit {
    override fun invoke(response: UpdateRoomInfoResponse) {
        // Dismissed first, so the dialog is already closing when the callback code runs.
        loadDialog.dismiss()
        callback.onSucceed(response.msg)
    }
}
