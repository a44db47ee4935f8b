/*
 * Shows a notice that the account is blocked from logging in, filled from a LoginResponse.Login
 * with the reason, a block-duration line chosen from block_type, and the account's rid. The only
 * action is a debounced button that dismisses the dialog.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.View

import `in`.lanrelin.liveher.BaseDialog
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogProhibitLoginBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.response.LoginResponse
import `in`.lanrelin.liveher.utils.ScreenUtils

class ProhibitLoginDialog(context: Context, private val bean: LoginResponse.Login) : BaseDialog(context, R.style.ysCommonDialogTheme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogProhibitLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.imgAccountManagerExpression.setBackgroundResource(R.drawable.ys_account_manager_bg)
        binding.txtAccountManagerContent.text = bean.reason
        binding.groupAccountManagerTitme.visibility = View.VISIBLE
        binding.txtAccountManagerTimeTitle.setText(R.string.ys_account_manager_what_time)
        val temp = bean.block_type
        // Only block types 1, 2 and 5 have their own duration text; any other value falls back to
        // the all text.
        val stringRes = when (temp) {
            1 -> R.string.ys_account_manager_time_3day
            2 -> R.string.ys_account_manager_time_1day
            5 -> R.string.ys_account_manager_time_forever
            else -> R.string.ys_account_manager_time_all
        }
        binding.txtAccountManagerTime.setText(stringRes)
        binding.txtAccountManagerId.text = context.getString(R.string.ys_account_manager_prohibit_id, bean.rid.toString())
        binding.txtAccountManagerIknow.setOnClickListenerDebounced {
            dismiss()
        }

        window?.let {
            val lp = it.attributes
            // The width is set to the shorter screen side, so the dialog keeps portrait width even
            // in landscape; for a 1080 by 2340 screen it is 1080.
            lp.width = ScreenUtils.getScreenWidth().coerceAtMost(ScreenUtils.getScreenHeight())
            it.attributes = lp
        }
    }
}
