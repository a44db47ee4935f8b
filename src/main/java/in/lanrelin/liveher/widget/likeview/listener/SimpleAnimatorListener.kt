/*
 * An Animator.AnimatorListener with empty bodies, so a caller overrides only the events it needs.
 */
package `in`.lanrelin.liveher.widget.likeview.listener

import android.animation.Animator

abstract class SimpleAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
