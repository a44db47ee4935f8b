/*
 * Click handler that records the level-click analytics event first and then opens the level page
 * through the login manager.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.view.View
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.statistical.Count

internal object LevelClickListener : (View) -> Unit {
    override fun invoke(view: View) {
        Count.getInstance().onEvent("me_level_click")
        LoginManager.getInstance().goLevel(view.context)
    }
}
