/*
 * Boolean callback that always calls LoginManager's goMyVIP with the held activity and 5, whatever
 * granted is.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.loginv2.LoginManager

class GoVipOnResult(private val activity: PersonalInfoEditActivity) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        LoginManager.getInstance().goMyVIP(activity, 5)
    }
}
