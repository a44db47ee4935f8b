/*
 * Button listener for the report dialog: confirming and cancelling both go back through the
 * fragment's back-click listener, and confirming dismisses the dialog first.
 */
package `in`.lanrelin.liveher.ui.fragment

import `in`.lanrelin.liveher.listeners.DialogBtnListener
import `in`.lanrelin.liveher.ui.frgms.ReportDialogFragment

internal class ChatFragmentShowBanDialog(private val reportDialogFragment: ReportDialogFragment, private val fragment: ChatFragment) :
    DialogBtnListener {
    override fun onSure(etMsg: String, itemMsg: String) {
        reportDialogFragment.dismiss()
        // Nothing happens when onBackClickListener is null.
        fragment.onBackClickListener?.onBackClick()
    }

    override fun onCancel() {
        fragment.onBackClickListener?.onBackClick()
    }
}
