/*
 * Shows a task reward banner at the top of the screen as a YSBindingDialogFragment. A top margin
 * of one status bar height keeps the background below the status bar. Tapping the background runs
 * onGoClick and then dismisses the banner. Otherwise it closes itself after about five seconds.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.view.Gravity
import android.view.LayoutInflater

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.SizeUtils

import con.youstar.live.SystemBarUtil

import `in`.lanrelin.liveher.databinding.DialogTaskRewardTipsBinding
import `in`.lanrelin.liveher.expansion.setMargin
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TaskRewardTipsDialog(val onGoClick: () -> Unit) :
    YSBindingDialogFragment<DialogTaskRewardTipsBinding>() {

    override fun onCreateViewBinding() = DialogTaskRewardTipsBinding.inflate(LayoutInflater.from(requireContext()))

    override fun DialogTaskRewardTipsBinding.init() {
        mViewBg.setMargin(top = SystemBarUtil.getStatusBarHeight(requireContext()))
        mViewBg.setOnClickListenerDebounced {
            onGoClick()
            dismiss()
        }

        // Dismiss automatically after a five-second countdown
        lifecycleScope.launch {
            // The loop counts five one-second ticks. lifecycleScope cancels it when the fragment
            // is destroyed, so the final dismiss never runs after that.
            var countdown = 5
            while (countdown > 0) {
                delay(1000)
                countdown--
            }
            // The app may have gone to the background meanwhile (state saved), where dismiss throws.
            dismissAllowingStateLoss()
        }

    }

    override fun getGravity() = Gravity.TOP


    /**
     * The status bar height is added so that 92dp remains below the margin. For example, at
     * density 2.0 with a 24px bar, the height is 184 + 24 = 208px.
     */
    override fun getDialogHeight() = SizeUtils.dp2px(92f) + SystemBarUtil.getStatusBarHeight(requireContext())
}
