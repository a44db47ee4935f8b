/*
 * The new-user gift box shown after sign-in data arrives: a short welcome with an OK button.
 * The dismiss listener set by the host runs when it closes; show(manager) skips showing when the
 * manager has already saved its state.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import `in`.lanrelin.liveher.R

class NewUserBox2Dialog : DialogFragment() {

    private var dismissListener: DialogInterface.OnDismissListener? = null

    fun setOnDialogDismissListener(listener: DialogInterface.OnDismissListener?) {
        dismissListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.widgets_new_user_box_title)
            .setMessage(R.string.widgets_new_user_box_desc)
            .setPositiveButton(R.string.ok, null)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

    fun show(manager: FragmentManager) {
        if (manager.isStateSaved) return
        show(manager, TAG)
    }

    companion object {
        const val TAG = "NewUserBox2Dialog"
    }
}
