/*
 * A bottom-anchored, dimmed dialog lets the user pick one of four role levels (indexes 0 to 3) and
 * reports the choice through onConfirmClick. The helper holds the four radio views in the order
 * they are added, so a view's position is the index that setCheckedBtn and checkedIndex both use.
 */
package com.brarimex.game.baloot.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.brarimex.game.databinding.DialogCreateSettingsBalootBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.utils.CheckedOnlyOneHelper
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

class BalootSettingsDialog(
    val mContext: Context,
    val role: Int,
    val onConfirmClick: (Int) -> Unit
) :
    YSBindingDialog<DialogCreateSettingsBalootBinding>(mContext) {

    override fun onCreateViewBinding(): DialogCreateSettingsBalootBinding {
        return DialogCreateSettingsBalootBinding.inflate(LayoutInflater.from(mContext))
    }

    override fun getGravity() = Gravity.BOTTOM

    override fun getAnimation() = 0

    override fun getDimAmount() = 0.5f

    /**
     * Created with the dialog and filled by init; the order of the addRadioButton calls fixes
     * which index means which role.
     */
    val helper = CheckedOnlyOneHelper()


    override fun DialogCreateSettingsBalootBinding.init() {
        helper.addRadioButton(viewCheckEveryone)
        helper.addRadioButton(viewCheckMember)
        helper.addRadioButton(viewCheckAdmin)
        helper.addRadioButton(viewCheckOwner)
        // Preselects the role given by the caller; a value outside 0..3 leaves every label
        // unselected.
        setCheckedBtn(role)
        txtSettingEveryone.setOnClickListenerDebounced {
            setCheckedBtn(0)
        }
        txtSettingMember.setOnClickListenerDebounced {
            setCheckedBtn(1)
        }
        txtSettingAdmin.setOnClickListenerDebounced {
            setCheckedBtn(2)
        }
        txtSettingOwner.setOnClickListenerDebounced {
            setCheckedBtn(3)
        }
        // Confirm reports helper.checkedIndex rather than role, so it reflects the last label
        // tapped; the callback runs before dismiss().
        txtSettingBtn.setOnClickListenerDebounced {
            onConfirmClick(helper.checkedIndex)
            dismiss()
        }
        // Tapping the background closes the dialog without calling onConfirmClick.
        viewSettingBg.setOnClickListenerDebounced {
            dismiss()
        }
    }

    /**
     * Runs from init and from every label tap; for 0..3 exactly one label is selected, e.g. role 2
     * selects only txtSettingAdmin.
     */
    fun setCheckedBtn(role: Int) {
        // Check the radio button for the role and highlight its label
       helper.setCheckedRadioButton(role)

        binding.txtSettingEveryone.isSelected = role == 0
        binding.txtSettingMember.isSelected = role == 1
        binding.txtSettingAdmin.isSelected = role == 2
        binding.txtSettingOwner.isSelected = role == 3

    }


}
