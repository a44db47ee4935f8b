/*
 * Bottom sheet for visitors whose title wording depends on the stored gender. Tapping the confirm
 * view sends the user to the VIP page. The base class inflates the binding and calls init during
 * onCreate. The BOTTOM gravity set here turns on full mode, the navigation-bar padding and the
 * bottom slide animation. Analytics events record the dialog being shown, the tap, and the step
 * right after navigation.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.content.SharedPreferences
import android.view.Gravity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogVisitorUnlockBinding
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.statistical.Count

class VisitorUnlockDialog(context: Context) : YSBindingDialog<DialogVisitorUnlockBinding>(context) {
    override fun onCreateViewBinding(): DialogVisitorUnlockBinding {
        return DialogVisitorUnlockBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun DialogVisitorUnlockBinding.init() {
        // Stored gender, defaulting to 1 when no preference store is available
        val manager = YSPreferencesManager
        val key = getKey(manager.prefix, "gender")
        val mmkv: SharedPreferences? = manager.mMMKV
        // Falls back to 1 both when the store is null and when the key is missing. Gender 1
        // selects the male-visitor title, and any other value, such as 2, selects the female one.
        val gender: Int = mmkv?.getInt(key, 1) ?: 1
        binding.txtTitle.text = context.getString(
            if (gender == 1) {
                R.string.gender_male_visitor
            } else {
                R.string.gender_female_visitor
            }
        )

        // Logged whenever init runs, which is once per onCreate.
        Count.instance.onEvent("visitors_stealthyvisit_unlock_event")

        binding.viewOk.setOnClickListenerDebounced {
            Count.instance.onEvent("visitors_stealthyvisit_unlock_click")
            // The dialog is dismissed before navigating. The success event is sent as soon as
            // goMyVIP returns, whatever the VIP page then does.
            dismiss()
            LoginManager.getInstance()
                .goMyVIP(
                    context,
                    5
                )
            Count.instance.onEvent("visitors_stealthyvisit_unlock_success")
        }
    }
}
