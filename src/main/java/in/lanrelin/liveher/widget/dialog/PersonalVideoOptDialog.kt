/*
 * Shows a bottom-anchored sheet with cancel, select and delete rows. Select reports 0 and delete
 * reports 1 to the RadioResult after the dialog is dismissed, while cancel reports nothing.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.view.Gravity

import androidx.appcompat.app.AppCompatActivity

import `in`.lanrelin.liveher.databinding.DialogPersonalVideoOptBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced

class PersonalVideoOptDialog(
        val activity: AppCompatActivity,
        val result: RadioResult) : YSBindingDialog<DialogPersonalVideoOptBinding>(activity) {

    override fun onCreateViewBinding(): DialogPersonalVideoOptBinding {
        return DialogPersonalVideoOptBinding.inflate(layoutInflater)
    }

    override fun DialogPersonalVideoOptBinding.init() {
        // Debounced listeners drop rapid repeat taps, so one tap cannot dismiss and report a code
        // twice.
        binding.txtCancel.setOnClickListenerDebounced {
            dismiss()
        }
        binding.txtSelect.setOnClickListenerDebounced {
            dismiss()
            result.result(0)
        }
        binding.txtDelete.setOnClickListenerDebounced {
            dismiss()
            result.result(1)
        }
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }
}
