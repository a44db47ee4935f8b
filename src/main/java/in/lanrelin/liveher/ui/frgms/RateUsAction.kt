/*
 * Shows the rate-us dialog on the fragment's child fragment manager unless a stored flag says it
 * has already been seen.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.dialog.RateUsDialog
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager

internal class RateUsAction(
    private val fragment: MeFragment
) : () -> Unit {
    override fun invoke() {
        // A missing store counts as "not shown yet"
        val hasSeenRateUs = YSPreferencesManager.mMMKV
            ?.getBoolean("pfs_app_rate_us_dialog_flag_key", false) ?: false

        // This action only reads the flag and never writes it.
        if (!hasSeenRateUs) {
            RateUsDialog().show(fragment.childFragmentManager)
        }
    }
}
