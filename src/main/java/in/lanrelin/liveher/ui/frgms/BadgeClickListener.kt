/*
 * Click handler that opens the badge page with three values read from the preferences store: uid,
 * head and micFrame.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.view.View
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager

internal object BadgeClickListener : (View) -> Unit {
    /**
     * The three reads are independent, so only the missing entries become empty strings, and
     * orEmpty also turns a null from getString into an empty string.
     */
    override fun invoke(view: View) {
        // Values are stored under user-prefixed keys; a missing store yields ""
        LoginManager.getInstance().goMyBadge(
            view.context,
            YSPreferencesManager.mMMKV?.getString(YSPreferencesManager.prefix.getKey("uid"), "").orEmpty(),
            YSPreferencesManager.mMMKV?.getString(YSPreferencesManager.prefix.getKey("head"), "").orEmpty(),
            YSPreferencesManager.mMMKV?.getString(YSPreferencesManager.prefix.getKey("micFrame"), "").orEmpty()
        )
    }
}
