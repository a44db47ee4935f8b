/*
 * Second set of dialog helpers: a loading DialogFragment shown on the given activity, and a simple
 * confirm/cancel prompt (an empty cancel text leaves only the confirm button). Both are shown
 * before they are returned.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import `in`.lanrelin.liveher.R

object DialogFactory2 {

    @JvmStatic
    @JvmOverloads
    fun createLoadingDialog2(activity: FragmentActivity, message: String? = null): DialogFragment {
        val dialog = LoadingDialogFragment()
        dialog.message = message
        dialog.isCancelable = false
        if (!activity.isFinishing && !activity.isDestroyed && !activity.supportFragmentManager.isStateSaved) {
            dialog.show(activity.supportFragmentManager, "loading_dialog2")
        }
        return dialog
    }

    @JvmStatic
    fun createBaseConfirmAndCancelDialog(
        activity: FragmentActivity,
        content: String?,
        confirmText: String,
        cancelText: String,
        confirm: DialogInterface.OnClickListener?,
        cancel: DialogInterface.OnClickListener?
    ): SimpleConfirmAndCancelDialog {
        val dialog = SimpleConfirmAndCancelDialog(activity, R.layout.dialog_tip_common, 0, 0.5f, confirm, cancel)
        dialog.show()
        dialog.setTitle(content ?: "")
        dialog.setConfirmText(confirmText)
        dialog.setCancelText(cancelText)
        return dialog
    }
}
