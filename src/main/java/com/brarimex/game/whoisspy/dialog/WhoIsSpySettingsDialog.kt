/*
 * Bottom sheet for picking one of four roles, indexed 0 to 3 in the order everyone, member, admin,
 * owner. The four radio views go into a single-choice helper, the starting role is shown, and each
 * label tap moves the selection. The confirm button passes the helper's checked index to the
 * callback and then dismisses.
 */
package com.brarimex.game.whoisspy.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.brarimex.game.databinding.DialogWhoisspyCreateSettingsBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.utils.CheckedOnlyOneHelper
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

class WhoIsSpySettingsDialog(
    val mContext: Context,
    val role: Int,
    private val onConfirmClick: (Int) -> Unit,
) :
    YSBindingDialog<DialogWhoisspyCreateSettingsBinding>(mContext) {

    /**
     * setCheckedBtn hands this helper the same index it uses for the labels, so the order of the
     * addRadioButton calls in init must stay everyone, member, admin, owner.
     */
    private val helper: CheckedOnlyOneHelper = CheckedOnlyOneHelper()

    override fun onCreateViewBinding(): DialogWhoisspyCreateSettingsBinding {
        return DialogWhoisspyCreateSettingsBinding.inflate(LayoutInflater.from(mContext))
    }

    override fun DialogWhoisspyCreateSettingsBinding.init() {
        helper.addRadioButton(viewJackarooCheckEveryone)
        helper.addRadioButton(viewJackarooCheckMember)
        helper.addRadioButton(viewJackarooCheckAdmin)
        helper.addRadioButton(viewJackarooCheckOwner)

        // Shows the caller's current role when the dialog opens; a value outside 0 to 3 leaves
        // every label unselected.
        setCheckedBtn(role)
        txtJackarooSettingEveryone.setOnClickListenerDebounced {
            setCheckedBtn(0)
        }
        txtJackarooSettingMember.setOnClickListenerDebounced {
            setCheckedBtn(1)
        }
        txtJackarooSettingAdmin.setOnClickListenerDebounced {
            setCheckedBtn(2)
        }
        txtJackarooSettingOwner.setOnClickListenerDebounced {
            setCheckedBtn(3)
        }
        txtJackarooSettingBtn.setOnClickListenerDebounced {
            // Reports the helper's index rather than the constructor's role, so confirming without
            // a tap returns whatever setCheckedBtn(role) stored.
            onConfirmClick(helper.checkedIndex)
            dismiss()
        }
        // Tapping the background closes the dialog without calling onConfirmClick.
        viewJackarooSettingBg.setOnClickListenerDebounced {
            dismiss()
        }
    }

    /**
     * Keeps the radio and label states in step: for example, role 2 checks the admin radio and
     * selects only the admin label.
     */
    private fun setCheckedBtn(role: Int) {
        helper.setCheckedRadioButton(role)
        binding.txtJackarooSettingEveryone.isSelected = role == 0
        binding.txtJackarooSettingMember.isSelected = role == 1
        binding.txtJackarooSettingAdmin.isSelected = role == 2
        binding.txtJackarooSettingOwner.isSelected = role == 3
    }


    override fun getDimAmount(): Float {
        return 0.5f
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getAnimation(): Int {
        return 0
    }
}
