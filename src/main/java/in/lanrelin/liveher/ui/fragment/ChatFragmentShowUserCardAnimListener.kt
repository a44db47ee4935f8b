/*
 * Listens to the user card expand animation. At start it sets the list's top padding. On end or
 * cancel it clears isAnimating, marks the card expanded and refreshes the card.
 */
package `in`.lanrelin.liveher.ui.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import `in`.lanrelin.liveher.expansion.dp

internal class ChatFragmentShowUserCardAnimListener(private val fragment: ChatFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.isAnimating = false
        fragment.isExpand = true
        fragment.userCardUpdate()
    }

    override fun onAnimationCancel(animation: Animator) {
        fragment.isAnimating = false
        fragment.isExpand = true
        fragment.userCardUpdate()
    }

    override fun onAnimationStart(animation: Animator) {
        // The top padding is 16dp if the card was collapsed when the animation began, and 0
        // otherwise.
        fragment.binding.recyclerView.setPadding(0, if (!fragment.isExpand) 16.dp else 0.dp, 0, 0)
    }
}
