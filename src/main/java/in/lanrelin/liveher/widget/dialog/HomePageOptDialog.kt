/*
 * Bottom-anchored option sheet that turns taps into integer codes sent to a RadioResult callback.
 * Each option closes the dialog first and then reports its code: report 0, block 1, share 2,
 * delete 3. Cancel only closes.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ClickUtils
import `in`.lanrelin.liveher.databinding.DialogHomePageOptBinding

class HomePageOptDialog(var activity: AppCompatActivity, var delete:Boolean, var result:RadioResult) : YSBindingDialog<DialogHomePageOptBinding>(activity) {

    override fun onCreateViewBinding(): DialogHomePageOptBinding {
        return DialogHomePageOptBinding.inflate(layoutInflater)
    }

    override fun getGravity() = Gravity.BOTTOM

    override fun DialogHomePageOptBinding.init() {
        // ClickUtils global debouncing drops rapid repeat taps across these views, so a double tap
        // cannot report twice.
        ClickUtils.applyGlobalDebouncing(binding.txtCancel) {
            dismiss()
        }
        ClickUtils.applyGlobalDebouncing(binding.txtReport) {
            dismiss()
            result.result(0)
        }
        ClickUtils.applyGlobalDebouncing(binding.txtBlock) {
            dismiss()
            result.result(1)
        }
        ClickUtils.applyGlobalDebouncing(binding.txtShare) {
            dismiss()
            result.result(2)
        }
        ClickUtils.applyGlobalDebouncing(binding.txtDelete) {
            dismiss()
            result.result(3)
        }
        // Delete is hidden unless the delete flag is set, so callers only get code 3 when they
        // allowed it.
        binding.txtDelete.visibility = if(delete) View.VISIBLE else View.GONE
    }
}
