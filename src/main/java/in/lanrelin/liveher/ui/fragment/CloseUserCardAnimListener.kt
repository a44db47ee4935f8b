/*
 * Resets the chat fragment's user card state when the card's closing animation finishes or is
 * cancelled. It also sets the list's top padding when the animation starts.
 */
package `in`.lanrelin.liveher.ui.fragment

import android.animation.AnimatorListenerAdapter

import `in`.lanrelin.liveher.expansion.dp

internal class CloseUserCardAnimListener(private val fragment: ChatFragment) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: android.animation.Animator) {
        fragment.isAnimating = false
        fragment.isExpand = false
        fragment.userCardUpdate()
    }

    /**
     * A cancel clears the same flags as a normal end, so an interrupted close never leaves
     * isAnimating stuck at true.
     */
    override fun onAnimationCancel(animation: android.animation.Animator) {
        fragment.isAnimating = false
        fragment.isExpand = false
        fragment.userCardUpdate()
    }

    override fun onAnimationStart(animation: android.animation.Animator) {
        // This runs before onAnimationEnd clears isExpand. A card that is still expanded at the
        // start therefore gets 0dp of top padding, and a collapsed one gets 16dp.
        fragment.binding.recyclerView.setPadding(
            0,
            if (fragment.isExpand) 0.dp else 16.dp,
            0,
            0,
        )
    }
}
