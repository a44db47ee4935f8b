/*
 * Runs when the daily sign-in dialog closes: the next pop-up of the start, the VIP
 * expiry notice, is asked for.
 */
package `in`.lanrelin.liveher

import android.content.DialogInterface

class DailyUserSignDismissListener(
    private val activity: MainActivity
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        activity.viewModel.vipExpirePopup()
    }
}
