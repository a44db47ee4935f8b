/*
 * Confirms a block action with an optional checkbox. The block button passes the checkbox state to
 * onBlock and closes; cancel closes without calling back.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogBlockBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced

class BlockUserDialog(context: Context, val onBlock: (should: Boolean) -> Unit) : YSBindingDialog<DialogBlockBinding>(context, R.style.Dialog_Alert) {
    override fun onCreateViewBinding(): DialogBlockBinding = DialogBlockBinding.inflate(layoutInflater)

    override fun DialogBlockBinding.init() {
        tvBlock.setOnClickListenerDebounced {
            // onBlock receives the checkbox state at the moment of the tap and runs before the
            // dialog is dismissed.
            onBlock(checkbox.isChecked)
            dismiss()
        }

        tvCancel.setOnClickListenerDebounced {
            dismiss()
        }

        tvDesc.setOnClickListenerDebounced {
            // Tapping the description text toggles the checkbox as well.
            checkbox.isChecked = !checkbox.isChecked
        }
    }
}
