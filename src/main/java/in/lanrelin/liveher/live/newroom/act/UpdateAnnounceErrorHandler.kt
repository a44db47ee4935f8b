/*
 * Implements a one-argument function type, so an instance can be passed wherever a handler taking
 * an error string is expected.
 */
package `in`.lanrelin.liveher.live.newroom.act

import androidx.fragment.app.DialogFragment
import `in`.lanrelin.liveher.model.SimpleCallback

// Error branch of updateAnnounce: closes the loading dialog and forwards the message.
class UpdateAnnounceErrorHandler(
    val loadDialog: DialogFragment,
    val callback: SimpleCallback<String, String>
) : (String) -> Unit {

    override fun invoke(message: String) {
        // The dialog is dismissed before the callback runs, so the error handling starts after the
        // dialog has been told to close.
        loadDialog.dismiss()
        callback.onError(message)
    }
}
