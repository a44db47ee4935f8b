/*
 * Shows a bottom-anchored, half-dimmed dialog where the user picks one of four levels, indexed 0
 * to 3, starting from the given role. Four radio views are registered with a CheckedOnlyOneHelper,
 * and four text labels drive setCheckedBtn, which keeps the helper's check and the labels'
 * selected state in step. Confirm hands helper.checkedIndex to onConfirmClick and then dismisses.
 * Tapping the background dismisses without calling the callback.
 */
package com.brarimex.game.umo.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater

import com.brarimex.game.databinding.DialogUmoCreateSettingsBinding

import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.utils.CheckedOnlyOneHelper
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

class UMOSettingsDialog(
    val mContext: Context,
    val role: Int,
    val onConfirmClick: (checkedIndex: Int) -> Unit
) : YSBindingDialog<DialogUmoCreateSettingsBinding>(mContext) {

    val helper: CheckedOnlyOneHelper = CheckedOnlyOneHelper()

    override fun DialogUmoCreateSettingsBinding.init() {
        // Registration order fixes the helper indices: everyone 0, member 1, admin 2, owner 3.
        // These must match the numbers the label clicks pass to setCheckedBtn.
        helper.addRadioButton(viewUmoCheckEveryone)
        helper.addRadioButton(viewUmoCheckMember)
        helper.addRadioButton(viewUmoCheckAdmin)
        helper.addRadioButton(viewUmoCheckOwner)
        // This runs only after all four radios are registered, so the helper has buttons to check.
        // A role outside 0–3 leaves every label unselected.
        setCheckedBtn(role)
        txtUmoSettingEveryone.setOnClickListenerDebounced { setCheckedBtn(0) }
        txtUmoSettingMember.setOnClickListenerDebounced { setCheckedBtn(1) }
        txtUmoSettingAdmin.setOnClickListenerDebounced { setCheckedBtn(2) }
        txtUmoSettingOwner.setOnClickListenerDebounced { setCheckedBtn(3) }
        txtUmoSettingBtn.setOnClickListenerDebounced {
            // Reports the helper's index, not the role argument, so a confirm with no tap returns
            // whatever setCheckedBtn(role) checked.
            onConfirmClick.invoke(helper.checkedIndex)
            dismiss()
        }
        viewUmoSettingBg.setOnClickListenerDebounced { dismiss() }
    }

    /**
     * For example, setCheckedBtn(2) checks the admin radio and marks only the admin label
     * selected, with the other three cleared.
     */
    private fun setCheckedBtn(role: Int) {
        with(binding) {
            helper.setCheckedRadioButton(role)
            txtUmoSettingEveryone.isSelected = role == 0
            txtUmoSettingMember.isSelected = role == 1
            txtUmoSettingAdmin.isSelected = role == 2
            txtUmoSettingOwner.isSelected = role == 3
        }
    }

    override fun onCreateViewBinding(): DialogUmoCreateSettingsBinding {
        return DialogUmoCreateSettingsBinding.inflate(LayoutInflater.from(mContext))
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getAnimation(): Int = 0

    override fun getDimAmount(): Float = 0.5f
}
