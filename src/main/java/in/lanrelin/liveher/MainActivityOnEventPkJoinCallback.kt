/*
 * Answer of joining a PK from its initiate event: on success the PK's room is entered, on failure
 * the server's message is shown.
 */
package `in`.lanrelin.liveher

import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.SimpleCallback

class MainActivityOnEventPkJoinCallback(
    private val activity: MainActivity
) : SimpleCallback<String, String>() {
    override fun onSucceed(data: String) {
        LoginManager.getInstance().goRoom(activity, data)
    }

    override fun onError(e: String) {
        toastShort(e)
    }
}
