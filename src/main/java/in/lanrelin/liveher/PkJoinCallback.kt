/*
 * Answer of joining a PK from the invite dialog: on success the dialog closes and the PK's room
 * is entered; on failure the server's message is shown and the dialog stays open.
 */
package `in`.lanrelin.liveher

import androidx.appcompat.app.AppCompatDialog
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.SimpleCallback

class PkJoinCallback(
    private val dialog: AppCompatDialog,
    private val mainActivity: MainActivity
) : SimpleCallback<String, String>() {
    override fun onSucceed(data: String) {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        LoginManager.getInstance().goRoom(mainActivity, data)
    }

    override fun onError(e: String) {
        toastShort(e)
    }
}
