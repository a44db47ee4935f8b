/*
 * Bottom-anchored dialog that offers three settings, numbered 1 to 3. The value passed in as sel
 * marks the current row. Tapping a row stores its number in sel, dismisses the dialog and passes
 * the number to callback. The close button only dismisses.
 */
package `in`.lanrelin.liveher.moments.dialog

import android.app.Activity
import android.view.Gravity
import androidx.core.view.isVisible
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.moments.databinding.DialogMomentPublicBinding
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

class MomentPublicDialog(
    private var activity: Activity,
    var sel: Int,
    val callback: ((type: Int) -> Unit)
) : YSBindingDialog<DialogMomentPublicBinding>(activity) {

    override fun onCreateViewBinding(): DialogMomentPublicBinding {

        return DialogMomentPublicBinding.inflate(layoutInflater)
    }


    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }


    override fun DialogMomentPublicBinding.init() {
        // Only the marker of the current selection is shown
        binding.view1.isVisible = sel == 1
        // A sel outside 1 to 3 leaves all three markers hidden.
        binding.view2.isVisible = sel == 2
        binding.view3.isVisible = sel == 3

        // Closing here never invokes callback, so the caller sees no change.
        binding.imgClose.setOnClickListenerDebounced {
            dismiss()
        }

        binding.txtSetting1.setOnClickListenerDebounced {
            // sel is a public var, so the caller can also read the chosen value back after the
            // dialog closes.
            sel = 1
            dismiss()
            callback.invoke(sel)
        }

        binding.txtSetting2.setOnClickListenerDebounced {
            sel = 2
            dismiss()
            callback.invoke(sel)
        }

        binding.txtSetting3.setOnClickListenerDebounced {
            sel = 3
            dismiss()
            callback.invoke(sel)
        }
    }
}
