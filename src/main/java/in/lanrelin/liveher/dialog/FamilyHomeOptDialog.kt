/*
 * Bottom-anchored action sheet for a family home page that reports the chosen option to the caller
 * as an integer: 0 for settings, 1 for description, 2 for report. Every option dismisses before
 * invoking onClick, and cancel only dismisses.
 */
package `in`.lanrelin.liveher.dialog

import android.view.Gravity

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible

import com.blankj.utilcode.util.ClickUtils

import `in`.lanrelin.liveher.databinding.DialogFamilyHomePageOptBinding
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

/**
 * 家族主页操作弹窗
 */
class FamilyHomeOptDialog(
    var activity: AppCompatActivity,
    var member: Boolean,
    var onClick: (type: Int) -> Unit
) : YSBindingDialog<DialogFamilyHomePageOptBinding>(activity) {

    override fun onCreateViewBinding(): DialogFamilyHomePageOptBinding {
        return DialogFamilyHomePageOptBinding.inflate(layoutInflater)
    }

    override fun DialogFamilyHomePageOptBinding.init() {
        // ClickUtils debouncing is global across views, so a quick second tap on any option is
        // ignored instead of sending a second code.
        ClickUtils.applyGlobalDebouncing(binding.txtCancel) {
            dismiss()
        }
        ClickUtils.applyGlobalDebouncing(binding.txtReport) {
            dismiss()
            onClick(2)
        }
        ClickUtils.applyGlobalDebouncing(binding.txtDesc) {
            dismiss()
            onClick(1)
        }
        ClickUtils.applyGlobalDebouncing(binding.txtSetting) {
            dismiss()
            onClick(0)
        }
        // Settings is visible only when member is true, so a non-member cannot trigger code 0 from
        // this sheet.
        binding.txtSetting.isVisible = member
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM;
    }

}
