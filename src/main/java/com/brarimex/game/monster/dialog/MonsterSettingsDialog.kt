/*
 * Bottom sheet that lets the user pick one of four access levels for a monster game and passes the
 * chosen index to onConfirmClick. Four radio buttons are registered with a single-choice helper in
 * a fixed order, and each level's label sets the matching index through setCheckedBtn, which keeps
 * the radio state and label highlight in step. The initial role preselects an option, and
 * confirming reports the helper's checked index before dismissing.
 */
package com.brarimex.game.monster.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.brarimex.game.databinding.DialogMonsterCreateSettingsBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.utils.CheckedOnlyOneHelper
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

/**
 * Monster game settings dialog
 */
class MonsterSettingsDialog(private val mContext: Context,
                           private val role: Int,
                           private val onConfirmClick: (position: Int) -> Unit) : YSBindingDialog<DialogMonsterCreateSettingsBinding>(mContext) {
    override fun onCreateViewBinding(): DialogMonsterCreateSettingsBinding {
        return DialogMonsterCreateSettingsBinding.inflate(LayoutInflater.from(mContext))
    }

    /**
     * Registration order defines the index used everywhere: 0 everyone, 1 member, 2 admin, 3
     * owner.
     */
    private val helper = CheckedOnlyOneHelper()

    override fun DialogMonsterCreateSettingsBinding.init() {
        helper.addRadioButton(viewMonsterCheckEveryone)
        helper.addRadioButton(viewMonsterCheckMember)
        helper.addRadioButton(viewMonsterCheckAdmin)
        helper.addRadioButton(viewMonsterCheckOwner)

        // Preselects the caller's current role so confirming without a change reports it back.
        setCheckedBtn(role)

        txtMonsterSettingEveryone.setOnClickListenerDebounced {
            setCheckedBtn(0)
        }
        txtMonsterSettingMember.setOnClickListenerDebounced {
            setCheckedBtn(1)
        }
        txtMonsterSettingAdmin.setOnClickListenerDebounced {
            setCheckedBtn(2)
        }
        txtMonsterSettingOwner.setOnClickListenerDebounced {
            setCheckedBtn(3)
        }
        txtMonsterSettingBtn.setOnClickListenerDebounced {
            // The index reported is the helper's checked position, which matches the order the
            // buttons were added.
            onConfirmClick(helper.checkedIndex)
            dismiss()
        }
        viewMonsterSettingBg.setOnClickListenerDebounced {
            dismiss()
        }
    }

    /**
     * For a role outside 0 to 3 none of the four labels is highlighted.
     */
    private fun setCheckedBtn(role: Int) {
        helper.setCheckedRadioButton(role)
        binding.txtMonsterSettingEveryone.isSelected = role == 0
        binding.txtMonsterSettingMember.isSelected = role == 1
        binding.txtMonsterSettingAdmin.isSelected = role == 2
        binding.txtMonsterSettingOwner.isSelected = role == 3
    }

    override fun getAnimation(): Int = 0
    override fun getDimAmount(): Float = 0.5f
    override fun getGravity(): Int = Gravity.BOTTOM
}
