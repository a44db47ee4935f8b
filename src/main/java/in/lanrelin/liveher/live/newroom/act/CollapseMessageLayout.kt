/*
 * Switches the message area into its collapsed state. The bottom center view gets a negative top
 * margin and a rounded, tinted background, and the message list's top margin drops to zero. The
 * open and close icons and the keyboard-hiding view then swap visibility. ExpandMessageLayout sets
 * the opposite values, so the two must be changed together.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import `in`.lanrelin.liveher.databinding.LayoutGameRoomBaseBinding
import `in`.lanrelin.liveher.expansion.getColor
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.radiusDrawable

class CollapseMessageLayout(private val binding: LayoutGameRoomBaseBinding) : (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        (binding.mBottomCenterView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            topMargin = -270.getDp()
            view.requestLayout()
        }
        (binding.listMessageRoot.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            topMargin = 0
            view.requestLayout()
        }
        // After this call only the close icon is visible, the reverse of ExpandMessageLayout.
        binding.mMessageOpenIv.visibility = View.GONE
        binding.mMessageCloseIv.visibility = View.VISIBLE
        binding.mHideKeyboardView.visibility = View.VISIBLE
        binding.mBottomCenterView.background =
            radiusDrawable(16.getDp(), getColor(0xE6050C28L))
    }
}
