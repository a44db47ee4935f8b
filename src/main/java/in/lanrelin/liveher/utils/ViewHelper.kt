/*
 * Fades and slides views in and out. "In" makes the view visible first; "out" hides it at the
 * end (GONE, or INVISIBLE when gone is false), or removes it from its parent when pop is set.
 * The listener, when given, hears the end of the animation.
 */
package `in`.lanrelin.liveher.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup

object ViewHelper {

    private fun finishOut(view: View, pop: Boolean, gone: Boolean) {
        if (pop) {
            (view.parent as? ViewGroup)?.removeView(view)
        } else {
            view.visibility = if (gone) View.GONE else View.INVISIBLE
        }
    }

    private fun View.animateWith(
        duration: Long,
        listener: Animator.AnimatorListener?,
        setup: android.view.ViewPropertyAnimator.() -> Unit,
        end: () -> Unit
    ) {
        animate().cancel()
        animate().setDuration(duration).apply(setup).setListener(object : AnimatorListenerAdapter() {
            private var canceled = false

            override fun onAnimationCancel(animation: Animator) {
                canceled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                animate().setListener(null)
                if (!canceled) end()
                listener?.onAnimationEnd(animation)
            }

            override fun onAnimationStart(animation: Animator) {
                listener?.onAnimationStart(animation)
            }
        }).start()
    }

    @JvmStatic
    @JvmOverloads
    fun fadeIn(view: View?, duration: Long, listener: Animator.AnimatorListener? = null, pop: Boolean = false) {
        // A view that is not there (yet) is skipped.
        view ?: return
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animateWith(duration, listener, { alpha(1f) }) {}
    }

    @JvmStatic
    @JvmOverloads
    fun fadeOut(view: View, duration: Long, listener: Animator.AnimatorListener? = null, pop: Boolean = false, gone: Boolean = true) {
        view.animateWith(duration, listener, { alpha(0f) }) {
            finishOut(view, pop, gone)
            view.alpha = 1f
        }
    }

    private fun offset(view: View, direction: ViewDirection): Pair<Float, Float> {
        val w = (if (view.width > 0) view.width else ScreenUtils.getScreenWidth()).toFloat()
        val h = (if (view.height > 0) view.height else ScreenUtils.getScreenHeight()).toFloat()
        return when (direction) {
            ViewDirection.BOTTOM_TO_TOP -> 0f to h
            ViewDirection.TOP_TO_BOTTOM -> 0f to -h
            ViewDirection.RIGHT_TO_LEFT -> w to 0f
            ViewDirection.LEFT_TO_RIGHT -> -w to 0f
        }
    }

    /**
     * Slides the view into place moving in direction.
     */
    @JvmStatic
    fun slideIn(view: View, duration: Long, listener: Animator.AnimatorListener?, pop: Boolean, direction: ViewDirection) {
        val (x, y) = offset(view, direction)
        view.translationX = x
        view.translationY = y
        view.visibility = View.VISIBLE
        view.animateWith(duration, listener, { translationX(0f).translationY(0f) }) {}
    }

    /**
     * Slides the view out of sight moving in direction.
     */
    @JvmStatic
    fun slideOut(view: View, duration: Long, listener: Animator.AnimatorListener?, pop: Boolean, direction: ViewDirection) {
        val (x, y) = offset(view, direction)
        view.animateWith(duration, listener, { translationX(-x).translationY(-y) }) {
            finishOut(view, pop, true)
            view.translationX = 0f
            view.translationY = 0f
        }
    }

    /**
     * slideIn as an extension of the view, for callers inside with(ViewHelper); isForce runs the
     * slide even when the view is already shown.
     */
    fun View.slideIn(
        duration: Long,
        listener: Animator.AnimatorListener?,
        pop: Boolean = false,
        direction: ViewDirection,
        isForce: Boolean = false
    ) {
        if (!isForce && visibility == View.VISIBLE && translationX == 0f && translationY == 0f) return
        slideIn(this, duration, listener, pop, direction)
    }

    /**
     * slideOut as an extension of the view; isForce runs the slide even when the view is hidden.
     */
    fun View.slideOut(
        duration: Long,
        listener: Animator.AnimatorListener?,
        pop: Boolean = false,
        direction: ViewDirection,
        isForce: Boolean = false
    ) {
        if (!isForce && visibility != View.VISIBLE) return
        slideOut(this, duration, listener, pop, direction)
    }
}
