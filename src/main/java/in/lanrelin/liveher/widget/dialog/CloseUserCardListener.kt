/*
 * Reacts to the user-card closing animation on a RoomChatInfoDialog: it adjusts the list padding
 * when the animation starts and clears the dialog's animating and expanded flags when it ends.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import `in`.lanrelin.liveher.expansion.dp

class CloseUserCardListener(private val dialog: RoomChatInfoDialog) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        dialog.isAnimating = false
        dialog.isExpand = false
        dialog.userCardUpdate()
    }

    /**
     * Cancel repeats the end steps, so a cancelled close never leaves isAnimating stuck at true.
     */
    override fun onAnimationCancel(animation: Animator) {
        dialog.isAnimating = false
        dialog.isExpand = false
        dialog.userCardUpdate()
    }

    override fun onAnimationStart(animation: Animator) {
        dialog.binding.recyclerView.apply {
            setPadding(0, if (dialog.isExpand) 0.dp else 16.dp, 0, 0)
        }
    }
}
