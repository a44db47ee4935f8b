/*
 * Shows a dialog that cannot be cancelled, and `type` decides its text, its buttons and its
 * action. For type 0 the dialog shows a cancel button and a recharge button. Recharge opens the
 * wallet activity with `statType` passed as the "stat_type" extra. Other types hide the cancel
 * button, show the title, and the OK button calls `backClickListener`. The content text is: 0
 * means no diamonds, 1 means the game was started by others, and any other value means the game
 * expired.
 */
package `in`.lanrelin.liveher.roshambo.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import `in`.lanrelin.liveher.BaseDialog
import `in`.lanrelin.liveher.InAppStart
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.roshambo.R
import `in`.lanrelin.liveher.roshambo.databinding.DialogRoshamboTipsBinding
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.utils.ScreenUtils
import kotlin.math.min

/**
 * Depositing or expired reminder
 */
class RoshamboTipsDialog(context: Context, private val type: Int, private val backClickListener: () -> Unit, val statType: Int = 0) : BaseDialog(context, R.style.custom_dialog_Style) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DialogRoshamboTipsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Back presses and outside touches cannot close the dialog, so only the two buttons can
        // dismiss it.
        setCancelable(false)
        binding.txtRoshamboTipsTitle.visibility = when (type) {
            0 -> View.GONE
            else -> View.VISIBLE
        }
        binding.txtRoshamboTipsCancel.visibility = when (type) {
            0 -> View.VISIBLE
            else -> View.GONE
        }
        binding.txtRoshamboTipsCancel.setOnClickListenerDebounced {
            dismiss()
        }
        binding.txtRoshamboTipsOk.let {
            it.setText(
                when (type) {
                    0 -> R.string.recharge
                    else -> R.string.back
                }
            )
            it.setOnClickListenerDebounced { _ ->
                if (type == 0) {
                    //Deposit
                    InAppStart.instance.startAct(it.context, "in.lanrelin.liveher.ui.act.WalletActivity") {
                        putExtra("stat_type", statType)
                    }
                    Count.instance.onEvent("roshambo_recharge_click")
                } else {
                    //return
                    backClickListener()
                }
                // Runs after either branch, so every OK click closes the dialog once its action is
                // done.
                dismiss()
            }
        }
        binding.txtRoshamboTipsContent.setText(
            when (type) {
                0 -> R.string.roshambo_dont_have_diamoud_recharge
                1 -> R.string.roshambo_sorry_started_others
                else -> R.string.roshambo_game_has_expired
            }
        )
        window?.apply {
            val lp = attributes
            // Using the smaller screen dimension keeps the dialog at portrait width, even in
            // landscape. For example, 1080x2340 gives 1080 either way.
            lp.width = min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
            attributes = lp
        }
        // Type 0 logs two events and type 1 logs none. Any other type, such as 2, logs only the
        // expired event.
        if (type == 0) {
            Count.instance.onEvent("roshambo_recharge_event")
            Count.instance.onEvent("roshambo_recharge_dialog_event")
        } else if (type != 1) {
            Count.instance.onEvent("roshambo_expired_sure")
        }
    }


}
