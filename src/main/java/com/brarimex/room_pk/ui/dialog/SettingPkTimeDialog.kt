/*
 * Lets the user pick a PK duration from a radio group and, on OK, reports it in minutes through
 * the DialogResultListener before closing. Cancel closes without reporting anything.
 */
package com.brarimex.room_pk.ui.dialog

import android.content.Context
import android.os.Bundle
import com.brarimex.room_pk.R
import com.brarimex.room_pk.databinding.DialogSettingpktimeLayoutBinding
import `in`.lanrelin.liveher.BaseDialog
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.listeners.DialogResultListener

class SettingPkTimeDialog(
    context: Context,
    private val listener: DialogResultListener<Int>,
) : BaseDialog(context, R.style.custom_dialog_Style) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialogSettingpktimeLayoutBinding = DialogSettingpktimeLayoutBinding.inflate(layoutInflater);
        // The content view is set inside onCreate, so the views exist only once the dialog is
        // being shown.
        super.setContentView(dialogSettingpktimeLayoutBinding.root)

        dialogSettingpktimeLayoutBinding.apply {

            txtSettingpktimeOk.setOnClickListenerDebounced {
                listener.onResult(
                    when (rgSettingpktimeTimes.checkedRadioButtonId) {
                        R.id.rbSettingpktime2mins -> 2
                        R.id.rbSettingpktime5mins -> 5
                        R.id.rbSettingpktime10mins -> 10
                        R.id.rbSettingpktime15mins -> 15
                        R.id.rbSettingpktime30mins -> 30
                        else -> 0
                    }
                )
                // Runs after onResult, so the listener gets the value before the dialog closes.
                dismiss()
            }
            txtSettingpktimeCancel.setOnClickListenerDebounced {
                dismiss()
            }
        }
    }
}
