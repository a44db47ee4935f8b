/*
 * A function object for avatar views that reads the stored uid from MMKV preferences under a
 * prefixed key and passes it, with the view's context, to LoginManager.goMyVlog.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.widget.FrameAvatar2View

// Opens the vlog page of the logged-in user
object OpenMyVlogOnClick : (FrameAvatar2View) -> Unit{
    override fun invoke(view: FrameAvatar2View) {
        LoginManager.getInstance().goMyVlog(view.context,
            YSPreferencesManager.getMMMKV()?.getString(YSPreferencesManager.prefix.getKey("uid"), "") ?: "")
    }

}
