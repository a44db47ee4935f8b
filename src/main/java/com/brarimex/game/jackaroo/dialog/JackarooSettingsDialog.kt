/*
 * Lets the user pick one of four roles, with the current role pre-selected, and passes the chosen
 * index to onConfirmClick on confirm. Radio buttons are grouped in a CheckedOnlyOneHelper, while
 * the matching text rows get a selected state; setCheckedBtn updates both together.
 */
package com.brarimex.game.jackaroo.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.brarimex.game.databinding.DialogJackarooCreateSettingsBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.utils.CheckedOnlyOneHelper
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

class JackarooSettingsDialog(
    private val mContext: Context,
    private val role: Int,
    private val onConfirmClick: (Int) -> Unit
) : YSBindingDialog<DialogJackarooCreateSettingsBinding>(mContext) {

    /**
     * Keeps exactly one radio button checked; its checkedIndex is the value the confirm button
     * reports.
     */
    private val helper = CheckedOnlyOneHelper()

    override fun onCreateViewBinding() = DialogJackarooCreateSettingsBinding.inflate(LayoutInflater.from(mContext))

    override fun DialogJackarooCreateSettingsBinding.init() {
        // Registration order sets the indices 0 to 3, which must match the numbers passed to
        // setCheckedBtn and tested there.
        helper.addRadioButton(viewJackarooCheckEveryone)
        helper.addRadioButton(viewJackarooCheckMember)
        helper.addRadioButton(viewJackarooCheckAdmin)
        helper.addRadioButton(viewJackarooCheckOwner)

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
        // Reports the helper's index rather than role, so the callback gets the last tapped
        // option, or the initial role if nothing was tapped.
        txtJackarooSettingBtn.setOnClickListenerDebounced {
            onConfirmClick(helper.checkedIndex)
            dismiss()
        }
        viewJackarooSettingBg.setOnClickListenerDebounced { dismiss() }
    }

    /**
     * Keeps the radio buttons and text rows in step; a role outside 0..3 leaves every text row
     * unselected.
     */
    private fun setCheckedBtn(role: Int) {
        helper.setCheckedRadioButton(role)
        binding.txtJackarooSettingEveryone.isSelected = role == 0 // 所有人
        binding.txtJackarooSettingMember.isSelected = role == 1 // 成员
        binding.txtJackarooSettingAdmin.isSelected = role == 2 // 管理员
        binding.txtJackarooSettingOwner.isSelected = role == 3 // 拥有者
    }

    override fun getGravity() = Gravity.BOTTOM

    override fun getAnimation() = 0

    override fun getDimAmount() = 0.5f
}
