/*
 * A bottom-anchored, dimmed confirmation dialog shows a caller-supplied message and confirm label.
 * Cancel only dismisses, while the confirm button dismisses and then calls onConfirmClick.
 */
package com.brarimex.game.baloot.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.brarimex.game.databinding.DialogBalootTipsBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

class BalootTipsDialog(
    val mContext: Context,
    val desc: String,
    val okStr: String,
    val onConfirmClick: () -> Unit
) :
    YSBindingDialog<DialogBalootTipsBinding>(mContext) {

    override fun onCreateViewBinding(): DialogBalootTipsBinding {
        return DialogBalootTipsBinding.inflate(LayoutInflater.from(mContext))
    }

    override fun getGravity() = Gravity.BOTTOM

    override fun getAnimation() = 0

    override fun getDimAmount() = 0.5f

    override fun DialogBalootTipsBinding.init() {
        mCancel.setOnClickListenerDebounced {
            dismiss()
        }
        // Both texts come from constructor values, so they stay fixed for the dialog's life.
        mDesc.text = desc
        mOk.text = okStr
        mOk.setOnClickListenerDebounced {
            // Dismissal is requested first, so onConfirmClick runs only after the dialog has begun
            // closing.
            dismiss()
            onConfirmClick()
        }
    }
}
