/*
 * Confirmation dialog whose message and confirm-button label come from the constructor; cancel
 * only closes it.
 */
package `in`.lanrelin.liveher.dialog

import android.content.Context

import `in`.lanrelin.liveher.databinding.DialogExitFamilyBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

class FamilyExitDialog(
    context: Context,
    val msgContent: String,
    val forwardBtn: String,
    var onClick: () -> Unit,
) : YSBindingDialog<DialogExitFamilyBinding>(context) {

    override fun onCreateViewBinding(): DialogExitFamilyBinding {
        return DialogExitFamilyBinding.inflate(layoutInflater)
    }

    override fun DialogExitFamilyBinding.init() {
        tvContent.text = msgContent
        tvOk.text = forwardBtn

        tvCancel.setOnClickListenerDebounced {
            dismiss()
        }

        tvOk.setOnClickListenerDebounced {
            // Dismiss runs before onClick, so whatever the callback opens or navigates to starts
            // with this dialog already gone.
            dismiss()
            onClick()
        }
    }

}
