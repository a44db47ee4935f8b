/*
 * Explains the two VIP versions (new and old) with the current one marked, and closes on OK.
 */
package `in`.lanrelin.liveher.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import `in`.lanrelin.liveher.R

class VipSwitchDialog(
    private val newVersionDesc: String,
    private val oldVersionDesc: String,
    private val isNewVersion: Boolean
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The mark goes in front of whichever description is current; the two conditions are
        // opposite, so exactly one part gets it.
        val mark = "\u2713 "
        // With isNewVersion true the text is "✓ new\n\nold", with false it is "new\n\n✓ old"; the
        // blank line keeps the two parts apart.
        val message = (if (isNewVersion) mark else "") + newVersionDesc + "\n\n" +
            (if (!isNewVersion) mark else "") + oldVersionDesc
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.vip_info)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .create()
    }

    fun show(manager: FragmentManager) {
        // DialogFragment.show throws IllegalStateException once state is saved, so in that case
        // the dialog is skipped without notice.
        if (!manager.isStateSaved) show(manager, "VipSwitchDialog")
    }
}
