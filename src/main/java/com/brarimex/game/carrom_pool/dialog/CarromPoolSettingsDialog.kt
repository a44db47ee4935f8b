/*
 * Bottom dialog for choosing which role may create a game, then passing that choice to a callback.
 * Four check views are registered with a helper that keeps exactly one of them checked. Tapping a
 * text label checks the matching index and highlights only that label. Confirm sends the helper's
 * checked index to onConfirmClick and closes the dialog, while tapping the background only closes
 * it.
 */
package com.brarimex.game.carrom_pool.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater

import com.brarimex.game.databinding.DialogCarromPoolCreateSettingsBinding

import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.utils.CheckedOnlyOneHelper
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

/**
 * Carrom Pool 创建房间设置对话框
 */
class CarromPoolSettingsDialog(
    private val mContext: Context,
    private val role: Int,
    private val onConfirmClick: (role: Int) -> Unit
) : YSBindingDialog<DialogCarromPoolCreateSettingsBinding>(mContext) {
    /**
     * The helper keeps only one registered check view checked, and its checkedIndex is what
     * confirm reports.
     */
    private val helper = CheckedOnlyOneHelper()
    override fun onCreateViewBinding(): DialogCarromPoolCreateSettingsBinding {
        return DialogCarromPoolCreateSettingsBinding.inflate(LayoutInflater.from(mContext))
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getDimAmount(): Float {
        return 0.5f
    }

    override fun getAnimation(): Int {
        return 0 // no animation
    }

    override fun DialogCarromPoolCreateSettingsBinding.init() {
        // The order of registration fixes indices 0 to 3, which setCheckedBtn and the label
        // handlers rely on, so reordering these lines changes which role each index means.
        helper.addRadioButton(viewDominoCheckEveryone)
        helper.addRadioButton(viewDominoCheckMember)
        helper.addRadioButton(viewDominoCheckAdmin)
        helper.addRadioButton(viewDominoCheckOwner)
        setCheckedBtn(role)
        txtDominoSettingEveryone.setOnClickListenerDebounced {
            setCheckedBtn(0)
        }
        txtDominoSettingMember.setOnClickListenerDebounced {
            setCheckedBtn(1)
        }
        txtDominoSettingAdmin.setOnClickListenerDebounced {
            setCheckedBtn(2)
        }
        txtDominoSettingOwner.setOnClickListenerDebounced {
            setCheckedBtn(3)
        }
        // This reports the last tapped index, not the role passed to the constructor, so
        // confirming without a tap returns the initial role.
        txtDominoSettingBtn.setOnClickListenerDebounced {
            onConfirmClick(helper.checkedIndex)
            dismiss()
        }
        // Dismissing through the background never calls onConfirmClick, so the choice is dropped.
        viewDominoSettingBg.setOnClickListenerDebounced {
            dismiss()
        }
    }

    /**
     * This keeps the helper's check and the labels' selected state in step, so role 2 checks the
     * third button and selects only the admin label.
     */
    private fun setCheckedBtn(role: Int) {
        helper.setCheckedRadioButton(role)
        binding.txtDominoSettingEveryone.isSelected = role == 0
        binding.txtDominoSettingMember.isSelected = role == 1
        binding.txtDominoSettingAdmin.isSelected = role == 2
        binding.txtDominoSettingOwner.isSelected = role == 3
    }
}
