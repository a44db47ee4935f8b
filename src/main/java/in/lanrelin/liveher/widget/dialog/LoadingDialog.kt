/*
 * Small loading indicator: an 80dp rounded, centred box with optional tip text and no background
 * dimming. When the context is a LifecycleOwner, the dialog dismisses itself on the owner's
 * destruction so it does not outlive its screen.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.radiusDrawable
import `in`.lanrelin.liveher.lib_common.R
import `in`.lanrelin.liveher.lib_common.databinding.DialogLoadingViewBinding

class LoadingDialog(context: Context, val tipMsg: String = "") : YSBindingDialog<DialogLoadingViewBinding>(context) {

    override fun onCreateViewBinding(): DialogLoadingViewBinding {
        return DialogLoadingViewBinding.inflate(layoutInflater).apply {
            // Fixes the content at 80dp by 80dp, centred in its frame, whatever the layout file
            // declares.
            root.layoutParams = FrameLayout.LayoutParams(80.getDp(), 80.getDp()).apply { gravity = Gravity.CENTER }
        }
    }

    override fun DialogLoadingViewBinding.init() {
        (context as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                dismiss()
            }
        })
        // The box background has a 15dp corner radius in the common mask colour.
        mBgView.background = 15.getDp().radiusDrawable(ContextCompat.getColor(context, R.color.brarimex_mask_1))
        // With the default empty tipMsg the text view shows nothing.
        mLoadingView.text = tipMsg
    }

    override fun getDimAmount(): Float
        = 0f

}
