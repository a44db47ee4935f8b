/*
 * Runs when the new-user gift box closes: the next pop-up of the start, the VIP
 * expiry notice, is asked for.
 */
package `in`.lanrelin.liveher

import android.content.DialogInterface

class NewUserBox2DismissListener(
    private val activity: MainActivity
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        activity.viewModel.vipExpirePopup()
    }
}
