/*
 * Asks the user to confirm applying for the mic, and returns Gravity.BOTTOM from getGravity.
 * Tapping apply dismisses the dialog first and then runs the onApply callback passed to the
 * constructor, while cancel only dismisses it.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import android.content.Context
import android.view.Gravity
import `in`.lanrelin.liveher.databinding.DialogApplyMicBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

class ApplyMicDialog(context: Context,val onApply:()->Unit) : YSBindingDialog<DialogApplyMicBinding>(context) {
    override fun onCreateViewBinding(): DialogApplyMicBinding {
        return DialogApplyMicBinding.inflate(layoutInflater)
    }

    override fun DialogApplyMicBinding.init() {
        txtApply.setOnClickListenerDebounced {
            dismiss()
            // onApply is called only here, never from cancel.
            onApply.invoke()
        }
        txtCancel.setOnClickListenerDebounced {
            dismiss()
        }
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }
}
