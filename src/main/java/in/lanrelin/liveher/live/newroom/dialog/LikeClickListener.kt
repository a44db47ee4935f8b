/*
 * Handles a tap on the like button: it shows a like indicator that fades out after a second,
 * raises the user's own like count in the ranking state at once, then calls like with a callback
 * that requests ranking data again.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import `in`.lanrelin.liveher.databinding.LayoutLikeRankDialogBinding
import `in`.lanrelin.liveher.widget.HelveticaMediumTextView

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

class LikeClickListener(
    private val binding: LayoutLikeRankDialogBinding,
    private val dialog: RoomLikeRankDialog
) : (HelveticaMediumTextView) -> Unit {
    override fun invoke(v: HelveticaMediumTextView) {
        // Alpha only returns to 0 when the fade ends, so taps in that 1.5 second window are
        // ignored.
        if (binding.mClickLikeRoomView.alpha == 0f) {//防止重复点击
            binding.mClickLikeRoomView.alpha = 1f
            binding.mClickLikeRoomView.isVisible = true
            dialog.lifecycleScope.launch {
                delay(1000)
                binding.mClickLikeRoomView.animate().alpha(0f).setDuration(500)
                    .start()
            }
            // Local increment, e.g. likesNum 5 becomes 6 before any reload.
            dialog.mViewModel.mLikeRankFlow.updateAndGet {
                it.copy(
                    meLikeData = it.meLikeData.copy(
                        likesNum = it.meLikeData.likesNum + 1
                    )
                )
            }
            dialog.mRoomLikeViewModel.like(1) {
                dialog.mViewModel.requestData(false)
            }
        }
    }
}
