/*
 * A bottom-anchored dialog with a single create button. When init runs, it records a statistics
 * exposure based on the caller's stat model. The create button passes the dialog to the onClick
 * lambda and does not dismiss the dialog itself, so the caller decides whether to close it.
 */
package `in`.lanrelin.liveher.moments.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.withStatModel
import `in`.lanrelin.liveher.model.StatModelV2
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.databinding.DialogMomentCreateTopicBinding
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

class CreateTopicDialog(
    private val mContext: Context,
    var onClick: (dialog: Dialog) -> Unit,
    private val oldStatModel: StatModelV2
) :
    YSBindingDialog<DialogMomentCreateTopicBinding>(mContext, R.style.SampleTheme) {


    override fun onCreateViewBinding(): DialogMomentCreateTopicBinding {
        return DialogMomentCreateTopicBinding.inflate(layoutInflater)
    }

    override fun DialogMomentCreateTopicBinding.init() {
        // A derived stat model is built from oldStatModel, filled with page data, and its exposure
        // is reported. It is then assigned to mStatModel, so every call to init reports once more.
        oldStatModel.withStatModel(1140).apply {
            fillPageData(311)
            exposure(eventId = 100002)
            mStatModel = this
        }
        binding.mTxtCreate.setOnClickListenerDebounced {
            onClick(this@CreateTopicDialog)
        }
    }

    override fun getGravity(): Int = Gravity.BOTTOM

}
