/*
 * Tracks a user card expand animation on RoomChatInfoDialog, setting the list's top padding at
 * start and marking the card expanded and refreshed once it stops.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import `in`.lanrelin.liveher.expansion.dp

class UserCardAnimatorListener(private val dialog: RoomChatInfoDialog) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        dialog.isAnimating = false
        dialog.isExpand = true
        dialog.userCardUpdate()
    }

    /**
     * Cancel is handled the same as end, so an interrupted animation still leaves the card
     * expanded.
     */
    override fun onAnimationCancel(animation: Animator) {
        dialog.isAnimating = false
        dialog.isExpand = true
        dialog.userCardUpdate()
    }
    override fun onAnimationStart(animation: Animator) {
        val binding = dialog.binding
        binding.recyclerView.setPadding(0, (if (dialog.isExpand) 0.dp else 16.dp), 0, 0)
    }

}
