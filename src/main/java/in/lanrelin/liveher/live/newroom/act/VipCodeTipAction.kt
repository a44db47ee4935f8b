/*
 * When invoked, maps the "code" entry of the tip parameters to a goMyVIP call on the activity's
 * thisAty; any other or missing code does nothing.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.loginv2.LoginManager

internal class VipCodeTipAction(
    private val parameters: Map<String, String>,
    private val activity: RoomBase2Activity
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        when (parameters["code"]) {
            "67" -> {
                LoginManager.getInstance().goMyVIP(activity.thisAty, 5)
            }
            "68" -> {
                LoginManager.getInstance().goMyVIP(activity.thisAty, 10)
            }
        }
    }
}
