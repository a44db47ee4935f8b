/*
 * The error side of UpdateAnnounceSuccess: it dismisses the loading dialog and passes the error
 * message to the callback's onError.
 */
package `in`.lanrelin.liveher.live.newroom.act

import androidx.fragment.app.DialogFragment

import `in`.lanrelin.liveher.model.SimpleCallback

class UpdateAnnounceError(
    private val loadDialog: DialogFragment,
    private val callback: SimpleCallback<String, String>
) : (String) -> Unit {
    override fun invoke(msg: String) {
        loadDialog.dismiss()
        callback.onError(msg)
    }
}
