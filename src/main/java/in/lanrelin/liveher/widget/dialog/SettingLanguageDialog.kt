/*
 * Shows a two-option language picker whose starting choice comes from the language type stored by
 * MultiLanguageUtil. Confirm reports the chosen type through RadioResult, dismisses the dialog and
 * reloads the theme; cancel only dismisses.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogSettingLanguageBinding
import `in`.lanrelin.liveher.event.ReloadTheme
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.languagelib.MultiLanguageUtil
import `in`.lanrelin.liveher.theme.HomeActivityControlImpl

import org.greenrobot.eventbus.EventBus

class SettingLanguageDialog(context: Context, val result: RadioResult?) : Dialog(
    context, 2131952837
) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogSettingLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Type 1 checks rbt_engilish, and any other stored value falls back to rbt_cht.
        binding.rgSettinglang.check(
            if (MultiLanguageUtil.getInstance().getLanguageType(context) == MultiLanguageUtil.ENGLISH) R.id.rbt_engilish else R.id.rbt_cht
        )
        binding.txtSettinglangConfirm.setOnClickListenerDebounced {
            // Maps the selection to 1 for rbt_engilish and 2 otherwise. A stored type of 3
            // therefore comes back as 2.
            result?.result(
                if (binding.rgSettinglang.checkedRadioButtonId == R.id.rbt_engilish) 1 else 2
            )
            dismiss()
            reloadTheme()
        }
        binding.txtSettinglangCancel.setOnClickListenerDebounced{dismiss()}
    }

    /**
     * Reloads the theme through HomeActivityControlImpl, then posts ReloadTheme to EventBus
     * subscribers.
     */
    fun reloadTheme() {
        HomeActivityControlImpl.reloadTheme()
        EventBus.getDefault().post(ReloadTheme())
    }
}
