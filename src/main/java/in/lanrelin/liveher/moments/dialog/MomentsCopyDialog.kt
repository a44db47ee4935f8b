/*
 * Bottom-anchored two-option sheet that does no copying itself: Copy closes the sheet and then
 * runs the caller's onCopy lambda, so the caller decides what is copied. Cancel only closes it.
 */
package `in`.lanrelin.liveher.moments.dialog

import android.content.Context
import android.view.Gravity

import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.moments.databinding.DialogMomentsCopyBinding
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

class MomentsCopyDialog(context: Context,val onCopy: () -> Unit): YSBindingDialog<DialogMomentsCopyBinding>(context) {
    override fun onCreateViewBinding(): DialogMomentsCopyBinding {
        return DialogMomentsCopyBinding.inflate(layoutInflater)
    }

    override fun DialogMomentsCopyBinding.init() {
        txtCopy.setOnClickListenerDebounced {
            dismiss()
            onCopy.invoke()
        }
        txtCancel.setOnClickListenerDebounced {
            dismiss()
        }
    }

    override fun getGravity(): Int=Gravity.BOTTOM
}
