/*
 * Hides the lucky wheel panel with a scale-out animation whose side follows the layout direction.
 * It then copies the wheel's current state into a RoomLuckyWheelIconBean in the activity's icon
 * list, so the hidden wheel is still shown by an icon. The first hide inserts the bean at position
 * 0, and later hides update that same bean in place.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.view.View
import android.view.animation.AnimationUtils
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LuckyWheelLayoutBinding
import `in`.lanrelin.liveher.model.response.RoomLuckyWheelIconBean
import `in`.lanrelin.liveher.utils.SystemUtils

internal class ShowLuckyWheelAction(
    private val activity: RoomGame2Activity,
    private val binding: LuckyWheelLayoutBinding,
) : (LuckyWheelLayoutBinding) -> Unit {

    override fun invoke(it: LuckyWheelLayoutBinding) {
        // Uses the right-side scale-out animation under a right-to-left layout and the left-side
        // one otherwise.
        val animationScaleAnimation =
            AnimationUtils.loadAnimation(
                activity,
                if (SystemUtils.isRTL()) R.anim.anim_dialog_right_scaleout else R.anim.anim_dialog_left_scaleout,
            )
        it.root.visibility = View.GONE
        it.root.startAnimation(animationScaleAnimation)
        activity.apply {
            val index = activityIconAdapter.allData.indexOfFirst {
                it is RoomLuckyWheelIconBean
            }
            // No lucky wheel bean exists yet, so a new one built from the wheel's status, running
            // flag, max players and left players goes at the front.
            if (index == -1) {
                activityIconAdapter.add(
                    RoomLuckyWheelIconBean(
                        binding.rpvRotatepan.gameStatus,
                        isLuckyWheelRunning,
                        binding.rpvRotatepan.maxPlayer,
                        binding.rpvRotatepan.leftPlayer,
                    ),
                    0,
                )
                // Returning here skips the update branch, because the new bean already holds the
                // current values.
                return
            }
            (activityIconAdapter.allData.getOrNull(index) as? RoomLuckyWheelIconBean)?.apply {
                status = binding.rpvRotatepan.gameStatus
                gameing = isLuckyWheelRunning
                max = binding.rpvRotatepan.maxPlayer
                num = binding.rpvRotatepan.leftPlayer
                // The bean was changed in place, so the row at index is redrawn explicitly.
                activityIconAdapter.notifyItemChanged(index)
            }
        }
    }
}
