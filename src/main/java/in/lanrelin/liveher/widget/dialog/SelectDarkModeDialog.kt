/*
 * A dialog with three radio options for the app theme: follow the system, light, or dark.
 * `onCreate` checks the option that matches the stored flags. A click reports a code to
 * `listener`, stores the two flags, applies them with `initNightMode`, dismisses the dialog and
 * then calls `reloadTheme`.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogSelectDarkModeBinding
import `in`.lanrelin.liveher.event.ReloadTheme
import `in`.lanrelin.liveher.theme.HomeActivityControlImpl
import `in`.lanrelin.liveher.utils.NightModeUtil
import org.greenrobot.eventbus.EventBus

class SelectDarkModeDialog(context: Context, val listener: (Int) -> Unit) : Dialog(context, R.style.TransparentDialogLike),
    View.OnClickListener {
    /**
     * Refreshes the home theme control and posts a `ReloadTheme` event so that subscribers can
     * restyle.
     */
    fun reloadTheme() {
        HomeActivityControlImpl.reloadTheme()
        EventBus.getDefault().post(ReloadTheme())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogSelectDarkModeBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.rbFollowSystem.setOnClickListener(this)
        binding.rbHightLight.setOnClickListener(this)
        binding.rbDark.setOnClickListener(this)

        // The system flag is checked first, so it wins even when the night flag is also set.
        if (NightModeUtil.getSystemMode()) {
            binding.rbFollowSystem.isChecked = true
        } else if (NightModeUtil.getNightMode()) {
            binding.rbDark.isChecked = true
        } else {
            binding.rbHightLight.isChecked = true
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rb_follow_system -> {
                // The codes passed to `listener` are 0 for system, 1 for light and 2 for dark. The
                // stored pairs (system, night) are (true, false), (false, false) and (false,
                // true), and each pair is also passed to `initNightMode`.
                listener(0)
                NightModeUtil.setSystemMode(true)
                NightModeUtil.setNightMode(false)
                // reset application day night them mode
                NightModeUtil.initNightMode(true, false)
                dismiss()
                reloadTheme()
            }
            R.id.rb_hight_light -> {
                listener(1)
                NightModeUtil.setSystemMode(false)
                NightModeUtil.setNightMode(false)
                // reset application day night them mode
                NightModeUtil.initNightMode(false, false)
                dismiss()
                reloadTheme()
            }
            R.id.rb_dark -> {
                listener(2)
                NightModeUtil.setSystemMode(false)
                NightModeUtil.setNightMode(true)

                // reset application day night them mode
                NightModeUtil.initNightMode(false, true)
                dismiss()
                reloadTheme()
            }
        }
        // This runs on every click, including ids that match no branch.
        Log.i("ViewExtension", "setOnClickListenerDebounced", v.toString())
    }
}
