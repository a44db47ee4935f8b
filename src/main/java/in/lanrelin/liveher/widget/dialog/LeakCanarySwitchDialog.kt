/*
 * Dialog that shows a status text chosen from the defaultStatus flag and forwards clicks on its
 * switch button to the caller's callback without closing itself.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.os.Bundle
import `in`.lanrelin.liveher.BaseDialog
import `in`.lanrelin.liveher.databinding.DialogLeakCanaryBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced

class LeakCanarySwitchDialog(
    context: Context,
    private val defaultStatus: Boolean,
    private val onButtonClick: () -> Unit
) : BaseDialog(context) {

    private lateinit var binding: DialogLeakCanaryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is only inflated here, so the lateinit field must not be read before
        // onCreate runs.
        binding = DialogLeakCanaryBinding.inflate(layoutInflater)
        binding.tvStatus.text = if (defaultStatus) "已开启" else "已关闭"
        // A click neither refreshes tvStatus nor dismisses, so the label keeps reflecting
        // defaultStatus.
        binding.btnSwitch.setOnClickListenerDebounced {
            onButtonClick.invoke()
        }
        setContentView(binding.root)
    }
}
