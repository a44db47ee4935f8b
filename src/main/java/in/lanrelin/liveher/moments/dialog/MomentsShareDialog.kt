/*
 * Bottom-anchored chooser between sharing and reposting. It closes itself before reporting the
 * pick as an integer code through RadioResult.result.
 */
package `in`.lanrelin.liveher.moments.dialog

import android.content.Context
import android.view.Gravity

import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.moments.databinding.DialogMomentsShareBinding
import `in`.lanrelin.liveher.widget.dialog.RadioResult
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

class MomentsShareDialog(context: Context,var result: RadioResult): YSBindingDialog<DialogMomentsShareBinding>(context) {
    override fun onCreateViewBinding(): DialogMomentsShareBinding {
        return DialogMomentsShareBinding.inflate(layoutInflater)
    }

    override fun DialogMomentsShareBinding.init() {
        // 0 = share, 1 = repost
        imgShare.setOnClickListenerDebounced {
            dismiss()
            // Callers must map 0 and 1 back to share and repost themselves. Closing the sheet any
            // other way never calls result.
            result.result(0)
        }
        imgRepost.setOnClickListenerDebounced {
            dismiss()
            result.result(1)
        }
    }

    override fun getGravity(): Int=Gravity.BOTTOM
}
