/*
 * Shows a bottom-anchored option sheet whose rows each dismiss the dialog and then report a fixed
 * integer code to the caller's RadioResult: select 0, take 1, head 2, delete 3. The delete flag
 * controls whether the head and delete rows are visible. When it is false, only codes 0 and 1 can
 * ever be reported.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.view.Gravity
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.ClickUtils

import `in`.lanrelin.liveher.databinding.DialogPersonalPicOptBinding

class PersonalPicOptDialog(
        val activity: AppCompatActivity,
        val delete: Boolean,
        val result: RadioResult) : YSBindingDialog<DialogPersonalPicOptBinding>(activity) {

    override fun onCreateViewBinding(): DialogPersonalPicOptBinding {
        return DialogPersonalPicOptBinding.inflate(layoutInflater)
    }

    override fun DialogPersonalPicOptBinding.init() {
        // Cancel only dismisses and never calls result, so the caller gets no callback for it.
        ClickUtils.applyGlobalDebouncing(binding.txtCancel) { v ->
            dismiss()
        }
        ClickUtils.applyGlobalDebouncing(binding.txtSelect) { v ->
            dismiss()
            result.result(0)
        }
        ClickUtils.applyGlobalDebouncing(binding.txtTake) { v ->
            dismiss()
            result.result(1)
        }
        ClickUtils.applyGlobalDebouncing(binding.txtHead) { v ->
            dismiss()
            result.result(2)
        }
        ClickUtils.applyGlobalDebouncing(binding.txtDelete) { v ->
            dismiss()
            result.result(3)
        }
        binding.txtDelete.visibility = if (delete) View.VISIBLE else View.GONE
        binding.txtHead.visibility = if (delete) View.VISIBLE else View.GONE
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }
}
