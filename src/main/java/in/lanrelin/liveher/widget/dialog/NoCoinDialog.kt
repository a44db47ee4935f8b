/*
 * Builds a cancelable dialog that records an exposure statistic as it is created, tagged with
 * mRoomId. Its one button records a second statistic and a count event, dismisses, then opens the
 * wallet activity with a diamond extra of 1. After the content is set, the window width is limited
 * to the shorter screen side.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import `in`.lanrelin.liveher.BaseDialog
import `in`.lanrelin.liveher.InAppStart
import `in`.lanrelin.liveher.expansion.mapAny
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.lib_common.R
import `in`.lanrelin.liveher.lib_common.databinding.DialogNoCoinBinding
import `in`.lanrelin.liveher.model.Stat
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.utils.ScreenUtils

/**
 * Describe:余额不足弹窗
 */
class NoCoinDialog(context: Context, private val mRoomId: String) :
    BaseDialog(context, R.style.custom_dialog_Style) {

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogNoCoinBinding.inflate(layoutInflater)
        super.setContentView(binding.root)
        setCancelable(true)

        // Runs in onCreate, so the exposure is recorded each time the dialog is created.
        Stat.exposure(
            1,
            100002,
            43,
            "0-0",
            extMap = mapAny {
                put("room_id", mRoomId)
            }
        )
        binding.txtDialogRechargeGoTo.setOnClickListenerDebounced {
            Stat.exposure(
                2,
                1180,
                43,
                "0-0",
                extMap = mapAny { put("room_id", mRoomId) }
            )
            Count.instance.onEvent("recharge_insufficient_dailog_click")
            dismiss()
            // The target activity is named by a string, so renaming that class is not caught when
            // compiling.
            InAppStart.instance.startAct(this.context, "in.lanrelin.liveher.ui.act.WalletActivity") {
                putExtra("diamond", 1)
            }
        }

        val window = window
        if (null != window) {
            val lp = window.attributes
            // The smaller side keeps the width the same in both orientations: a 1080 by 2400
            // screen gives 1080 whether it is held upright or sideways.
            lp.width = minOf(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
            window.attributes = lp
        }
    }
}
