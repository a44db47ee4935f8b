/*
 * Click handler that opens the store through the login manager and then records a page-display
 * analytics event with fixed target, ps and scene parameters.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.view.View
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.statistical.Count

internal object StoreClickListener : (View) -> Unit {
    override fun invoke(view: View) {
        LoginManager.getInstance().goStore(view.context)
        Count.getInstance().onEventV2(
            "app_page_display_detail",
            mapOf(
                "target_type" to 2,
                "target_act_type" to 1373,
                "ps" to 600,
                "scene" to "0-0"
            )
        )
    }
}
