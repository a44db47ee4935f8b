/*
 * A dialog fragment with one switch for accepting greetings. newInstance stores the starting
 * reject flag as an argument. A tap flips the switch at once and asks the activity-scoped view
 * model to save the new value. The view model's callback then sets the switch from the reject flag
 * it returns and posts a change event, and every tap also logs the status.
 */
package `in`.lanrelin.liveher.dialog

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import `in`.lanrelin.liveher.databinding.DialogGreetingSettingBinding
import `in`.lanrelin.liveher.event.GreetSwitchChangeEvent
import `in`.lanrelin.liveher.expansion.map
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.utils.GsonUtil
import `in`.lanrelin.liveher.viewmodel.NewGreetingViewModel
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment
import org.greenrobot.eventbus.EventBus

class GreetingSettingDialog : YSBindingDialogFragment<DialogGreetingSettingBinding>() {
    /**
     * A missing argument gives false, meaning greetings are not rejected, so the switch starts on.
     */
    val rejectGreeting by lazy {
        arguments?.getBoolean(ARG_REJECT_GREETING) ?: false
    }
    /**
     * Scoped to the hosting activity, so this dialog shares the view model instance with
     * everything else in that activity.
     */
    val viewModel: NewGreetingViewModel by activityViewModels()

    override fun onCreateViewBinding(): DialogGreetingSettingBinding =
        DialogGreetingSettingBinding.inflate(LayoutInflater.from(requireContext()))

    // The switch is on when greetings are not rejected
    fun updateSwitch(reject: Boolean) {
        binding.mSwitchBox.isChecked = !reject
    }

    override fun DialogGreetingSettingBinding.init() {
        updateSwitch(rejectGreeting)

        mClickView.setOnClickListenerDebounced {
            // The local flip comes first, and the value sent below is read from it: a switch that
            // is off becomes checked and sends 1.
            updateSwitch(!mSwitchBox.isChecked)
            viewModel.setGreetingSwitch(if (mSwitchBox.isChecked) 1 else 0) {
                // The callback value is used as the reject flag, so true turns the switch off and
                // the event carries its negation.
                updateSwitch(it)
                EventBus.getDefault().post(GreetSwitchChangeEvent(!it))
            }

            Count.getInstance().onEventV2(
                "app_page_display_detail",
                mapOf(
                    "target_type" to "2",
                    "target_act_type" to 1034,
                    "ps" to 502,
                    "scene" to "0-0",
                    "target_desc" to GsonUtil.toJson(map {
                        // Read after the local flip, so tapping a switch that is off logs "on".
                        put("status", if (mSwitchBox.isChecked) "on" else "off")
                    })
                )
            )
        }
    }

    companion object {
        private const val ARG_REJECT_GREETING = "arg_reject_greeting"
        /**
         * The flag travels in the arguments Bundle, which the fragment keeps if it is re-created.
         */
        fun newInstance(rejectGreeting: Boolean): GreetingSettingDialog {
            return GreetingSettingDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_REJECT_GREETING, rejectGreeting)
                }
            }
        }
    }

}
