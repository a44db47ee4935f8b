/*
 * Shows a bottom-anchored instruction sheet with no background dim, whose close image dismisses it
 * through a debounced click.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater

import `in`.lanrelin.liveher.databinding.DialogApplyMicInstructionBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

/**
 *  申请上麦引导页面
 */
class MicApplyInstructionDialog(context: Context) :
    YSBindingDialog<DialogApplyMicInstructionBinding>(context) {


    override fun onCreateViewBinding(): DialogApplyMicInstructionBinding =
        DialogApplyMicInstructionBinding.inflate(LayoutInflater.from(context))


    override fun DialogApplyMicInstructionBinding.init() {

        // Debounced so that a quick double tap does not call dismiss twice.
        imgClose.setOnClickListenerDebounced {
            dismiss()
        }

    }

    /**
     * Zero leaves the content behind the sheet undimmed.
     */
    override fun getDimAmount(): Float {
        return 0f
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

}
