/*
 * Bottom-anchored option sheet in which four options each dismiss the dialog and report a fixed
 * code through result, while cancel only dismisses. The vip label is filled from vip but stays
 * hidden.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity

import `in`.lanrelin.liveher.databinding.DialogPersonalHeadOptBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced

class PersonalHeadOptDialog(
    private var activity: AppCompatActivity,
    private var vip: Int = 4,
    val result: RadioResult
) :
    YSBindingDialog<DialogPersonalHeadOptBinding>(activity) {

    override fun onCreateViewBinding(): DialogPersonalHeadOptBinding {
        return DialogPersonalHeadOptBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int
        = Gravity.BOTTOM

    /**
     * The codes run 0 for select, 1 for delete, 2 for head and 3 for take, so reordering them
     * changes what callers of result receive.
     */
    override fun DialogPersonalHeadOptBinding.init() {
        binding.vipX.visibility = View.GONE
        // Text is set even though the view stays GONE; the default vip of 4 is passed as "4".
        binding.vipX.text = context.getString(2131888945, vip.toString())
        binding.txtCancel.setOnClickListenerDebounced {
            dismiss()
        }
        binding.txtSelect.setOnClickListenerDebounced {
            dismiss()
            result.result(0)
        }
        binding.txtDelete.setOnClickListenerDebounced {
            dismiss()
            result.result(1)
        }
        binding.txtHead.setOnClickListenerDebounced {
            dismiss()
            result.result(2)
        }
        binding.txtTake.setOnClickListenerDebounced {
            dismiss()
            result.result(3)
        }
    }
}
