/*
 * When the callback completes, closes the given dialog if it is still showing. On success it
 * enters the returned room through LoginManager; on error it shows the message as a short toast.
 */
package `in`.lanrelin.liveher

import androidx.appcompat.app.AppCompatDialog
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.SimpleCallback
import `in`.lanrelin.liveher.utils.ToastUtil

class LoginRoomCallback(
    private val dialog: AppCompatDialog,
    private val activity: MainActivity
) : SimpleCallback<String, String>() {

    override fun onSucceed(roomid: String) {

        if (dialog.isShowing) {
            dialog.dismiss()
        }

        LoginManager.getInstance().goRoom(activity, roomid)
    }

    override fun onError(message: String) {

        if (dialog.isShowing) {
            dialog.dismiss()
        }

        ToastUtil.showShortToast(message)
    }
}
