/*
 * Information dialog for the family ranking, with a single OK button that only dismisses it.
 */
package `in`.lanrelin.liveher.dialog

import android.content.Context

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogFamilyRankTipBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

/**
 * 家族榜 说明
 */
class FamilyRankTipsDialog(context: Context) : YSBindingDialog<DialogFamilyRankTipBinding>(context) {

    override fun onCreateViewBinding(): DialogFamilyRankTipBinding {
        return DialogFamilyRankTipBinding.inflate(layoutInflater)
    }

    override fun DialogFamilyRankTipBinding.init() {
        mOkBtn.run {
            // The button's selected state is set in code, so any state-based background or text
            // color uses its selected variant. The label is also assigned here.
            isSelected = true
            setText(R.string.str_ok)
            setOnClickListenerDebounced {
                dismiss()
            }
        }
    }

}
