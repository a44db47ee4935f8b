/*
 * Dialog anchored to the bottom of the screen that shows winNum and winTimes through formatted
 * string resources. On init it fills both texts, lets a debounced tap on the background close it,
 * and schedules an automatic close four seconds later.
 */
package com.qh.android.game.dice.dialog

import android.view.Gravity
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ViewUtils
import com.qh.android.game.ludo.R
import com.qh.android.game.ludo.databinding.DialogDiceWinBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

class LuckyDiceWinDialog constructor(
    val mContext: FragmentActivity,
    val winNum: Int,
    val winTimes: Int = 0,
    val type: Int = 0
) : YSBindingDialog<DialogDiceWinBinding>(mContext) {

    override fun onCreateViewBinding(): DialogDiceWinBinding {
        return DialogDiceWinBinding.inflate(LayoutInflater.from(mContext))
    }

    override fun DialogDiceWinBinding.init() {
        txtWin.text = mContext.getString(R.string.dice_win, winNum.toString())
        // winTimes defaults to 0, so callers that omit it show 0 in the times text.
        txtTimes.text = mContext.getString(R.string.dice_times, winTimes.toString())
        viewBg.setOnClickListenerDebounced {
            dismiss()
        }
        // Close automatically after a few seconds if still open
        ViewUtils.runOnUiThreadDelayed({
            // A tap may already have dismissed the dialog before the delay ends, so the delayed
            // close only acts while the dialog is showing.
            if (isShowing) {
                dismiss()
            }
        }, 4000)
    }

    override fun getAnimation() = R.style.full_dialog_animation

    override fun getGravity() = Gravity.BOTTOM
}
