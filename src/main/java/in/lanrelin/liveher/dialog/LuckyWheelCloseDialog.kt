/*
 * Shows a one-button notice about closing the lucky wheel, picks its text from the auto and free
 * flags, and closes on OK.
 */
package `in`.lanrelin.liveher.dialog

import android.content.Context
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogLuckywheelCloseBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

class LuckyWheelCloseDialog(
    private var mContext: Context,
    private val auto: Int,
    private val free: Boolean
) :
    YSBindingDialog<DialogLuckywheelCloseBinding>(mContext, R.style.ExitRoomDialog) {

    override fun onCreateViewBinding(): DialogLuckywheelCloseBinding {
        return DialogLuckywheelCloseBinding.inflate(layoutInflater)
    }

    override fun DialogLuckywheelCloseBinding.init() {
        txtContent.setText(
            when (auto) {
                1 -> {
                    if (free)
                        R.string.act_luckywheel_close_tips_auto_free
                    else
                        R.string.act_luckywheel_close_tips_auto_nfree

                }

                else -> {
                    R.string.act_luckywheel_close_tips
                }
            }
        )
        txtOk.setOnClickListenerDebounced {
            dismiss()
        }
    }
}
