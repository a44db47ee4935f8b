/*
 * A bottom-anchored confirmation dialog that shows a message and a confirm label supplied by the
 * caller. The cancel view only closes the dialog, while the confirm view closes it and then runs
 * the caller's callback. The generated view binding supplies the layout, and init fills it with
 * the text and debounced click listeners.
 */
package com.brarimex.game.jackaroo.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater

import com.brarimex.game.databinding.DialogJackarooTipsBinding

import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

class JackarooTipsDialog(
    private val mContext: Context,
    private val desc: String,
    private val okStr: String,
    private val onConfirmClick: () -> Unit,
) : YSBindingDialog<DialogJackarooTipsBinding>(mContext) {
    override fun onCreateViewBinding(): DialogJackarooTipsBinding {
        return DialogJackarooTipsBinding.inflate(LayoutInflater.from(mContext))
    }

    override fun DialogJackarooTipsBinding.init() {
        txtJackarooCancel.setOnClickListenerDebounced {
            dismiss()
        }
        mDesc.text = desc
        txtJackarooOk.text = okStr
        // The dialog is dismissed before the callback runs, so the callback starts with the dialog
        // already closing.
        txtJackarooOk.setOnClickListenerDebounced {
            dismiss()
            onConfirmClick.invoke()
        }
    }

    override fun getAnimation(): Int {
        return 0
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getDimAmount(): Float {
        return 0.5f
    }
}
