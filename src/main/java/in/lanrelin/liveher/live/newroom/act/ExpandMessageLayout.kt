/*
 * Puts back the values that CollapseMessageLayout changes: the bottom center view's margin returns
 * to zero and the message list moves down 56dp. The icons swap back, the background is cleared and
 * the keyboard-hiding view is removed. It then hides the soft keyboard and reports this through
 * keyBarodClose.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.KeyboardUtils

import `in`.lanrelin.liveher.databinding.LayoutGameRoomBaseBinding
import `in`.lanrelin.liveher.expansion.getDp

class ExpandMessageLayout(
    private val binding: LayoutGameRoomBaseBinding,
    private val activity: YSGameRoomActivity
) : (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        (binding.mBottomCenterView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            topMargin = 0
            view.requestLayout()
        }
        (binding.listMessageRoot.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            topMargin = 56.getDp()
            view.requestLayout()
        }
        binding.mMessageOpenIv.visibility = View.VISIBLE
        binding.mMessageCloseIv.visibility = View.GONE
        binding.mHideKeyboardView.visibility = View.GONE
        // A resource id of 0 removes the rounded background that the collapse step set.
        binding.mBottomCenterView.setBackgroundResource(0)
        KeyboardUtils.hideSoftInput(activity.thisAty)
        activity.keyBarodClose()
    }
}
