/*
 * Shows a notice built from a UserMonitorMsg: its type picks the icon, title and whether a
 * duration row appears, reason fills the body, and blockTerm picks the duration text. Tapping the
 * acknowledge button closes it, and for type 3 it first posts a TokenExpiredEvent on the default
 * EventBus.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.qualebex.proto.BrarimexProtoUser.UserMonitorMsg
import `in`.lanrelin.liveher.BaseDialog
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogAccountManagerBinding
import `in`.lanrelin.liveher.event.TokenExpiredEvent
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.utils.ScreenUtils
import org.greenrobot.eventbus.EventBus

class AccountManagerDialog(context: Context, val msg: UserMonitorMsg) : BaseDialog(context, R.style.YSAlertDialog) {
    lateinit var binding: DialogAccountManagerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DialogAccountManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Types 1 and 2 have their own drawable and title; every other value, including 3, takes
        // the third branch.
        binding.imgAccountManagerExpression.setBackgroundResource(
            when (msg.type) {
                1 -> R.drawable.ic_account_tukkel
                2 -> R.drawable.ic_account_top
                else -> R.drawable.ic_account_nnn
            }
        )
        binding.txtAccountManagerTitle.setText(
            when (msg.type) {
                1 -> R.string.IDS_KICK_OUT
                2 -> R.string.IDS_FORBIDDEN_TO_SPEAK
                else -> R.string.IDS_ACCOUNT_REVOCATION
            }
        )
        binding.txtAccountManagerContent.text = msg.reason
        // The time group is hidden only for type 1, so the time texts below are filled only when
        // it shows.
        binding.groupAccountManagerTitme.visibility = if (msg.type == 1) View.GONE else View.VISIBLE
        if (msg.type != 1) {
            binding.txtAccountManagerTimeTitle.setText(if (msg.type == 2) R.string.IDS_TIME else R.string.IDS_ACCOUNT_REVOCATION_TIME)
            binding.txtAccountManagerTime.setText(
                when (msg.blockTerm) {
                    1 -> if (msg.type == 2) R.string.IDS_1M else R.string.IDS_1D
                    2 -> if (msg.type == 2) R.string.IDS_1D else R.string.IDS_5M
                    5 -> R.string.IDS_30M
                    else -> if (msg.type == 2) R.string.IDS_5M else R.string.IDS_3D
                }
            )
        }
        binding.txtAccountManagerIknow.setOnClickListenerDebounced {
            // The event is posted before dismiss(); other types only close.
            if (msg.type == 3)EventBus.getDefault().post(TokenExpiredEvent())
            dismiss()
        }
        // Width limited to the shorter screen side
        window?.run {
            attributes = attributes.apply {
                width =
                    Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
            }
        }
    }
}
