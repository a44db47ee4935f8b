/*
 * Shows a bottom-anchored confirmation dialog whose message and confirm-button label come from the
 * caller. The cancel button only dismisses, while the confirm button runs the caller's onQuit
 * callback and then dismisses. The base YSBindingDialog drives the overrides, calling
 * onCreateViewBinding to build the layout and then init to fill it.
 */
package com.brarimex.game.carrom_pool.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater

import com.brarimex.game.databinding.DialogCarromPoolExitBinding

import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

class CarromPoolConfirmDialog(
        private val mContext: Context,
        private val content: String,
        private val btn: String,
        private val onQuit: () -> Unit
) : YSBindingDialog<DialogCarromPoolExitBinding>(mContext) {
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun onCreateViewBinding(): DialogCarromPoolExitBinding = DialogCarromPoolExitBinding.inflate(LayoutInflater.from(mContext))

    override fun getAnimation(): Int = 0

    override fun getDimAmount(): Float {
        return 0.5f
    }

    override fun DialogCarromPoolExitBinding.init() { val dialogBinding = this
        dialogBinding.txtLudoQuitTips.text = content
        dialogBinding.txtLudoIntroductionQuit.text = btn
        dialogBinding.txtLudoIntroductionCancel.setOnClickListenerDebounced {
            dismiss()
        }
        // The callback runs before dismiss, so onQuit executes while the dialog is still showing.
        dialogBinding.txtLudoIntroductionQuit.setOnClickListenerDebounced {
            onQuit.invoke()
            dismiss()
        }
    }
}
