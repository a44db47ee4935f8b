/*
 * Click handler that opens the VIP page through the login manager, using the clicked view's
 * context.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.view.View
import `in`.lanrelin.liveher.loginv2.LoginManager

internal object VipClickListener : (View) -> Unit {
    override fun invoke(view: View) {
        LoginManager.getInstance().goMyVIP(view.context)
    }
}
