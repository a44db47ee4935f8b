package `in`.lanrelin.liveher.live.newroom.dialog

import android.content.Context
import android.view.Gravity
import `in`.lanrelin.liveher.databinding.DialogVoteFaqBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

/**
 * Shows the vote FAQ layout as a bottom-gravity dialog that closes from its back image. Unlike the
 * title dialog, it keeps the base class's default theme and cancel behaviour.
 */
class VoteFAQDialog(val mContext: Context): YSBindingDialog<DialogVoteFaqBinding>(mContext) {
    override fun onCreateViewBinding(): DialogVoteFaqBinding = DialogVoteFaqBinding.inflate(layoutInflater)

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun DialogVoteFaqBinding.init() {

        imgBack.setOnClickListenerDebounced {
            dismiss()
        }

    }
}
