/*
 * Hides the loading indicator and brings the protect button back on the protect screen.
 */
package `in`.lanrelin.liveher.ui.act

import android.view.View

import `in`.lanrelin.liveher.databinding.ActivityProtectBinding

/** Hides the loading indicator and shows the protect button again. */
fun ActivityProtectBinding.showProtectButton() {
    mProtectBtnLoading.visibility = View.GONE
    mProtectBtn.visibility = View.VISIBLE
}
