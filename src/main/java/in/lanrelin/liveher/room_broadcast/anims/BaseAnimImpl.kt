/*
 * Runs a horizontal slide-in animation on any target and keeps a handle to it so a later end()
 * call can stop it. start() builds and launches the animator, stores it in anim, and end()
 * finishes the stored animator only while it is still running.
 */
package `in`.lanrelin.liveher.room_broadcast.anims

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint

import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.utils.SystemUtils

open class BaseAnimImpl : AnimAPI {

    @JvmField
    val TAG: String = BaseAnimImpl::class.java.name

    @SuppressLint("ObjectAnimatorBinding")
    override fun start(target: Any, endValues: Float, animListener: Animator.AnimatorListener) {
        // The slide starts one screen width off to the side and ends at endValues. On a 1080 px
        // screen it starts at 1080 in left-to-right layouts and at -1080 in right-to-left ones.
        val anim = ObjectAnimator.ofFloat(
            target,
            "translationX",
            if (SystemUtils.isRTL()) -ScreenUtils.getScreenWidth().toFloat() else ScreenUtils.getScreenWidth().toFloat(), endValues
        ).apply {
            duration = 6000
            addListener(animListener)
            start()
        }
        // The animator is stored only after start(), so an end() call made before the first
        // start() does nothing.
        this.anim = anim
    }

    @Volatile
    var anim: Animator? = null
        internal set

    /**
     * Calling Animator.end() first makes the listeners get their end callback; only then are they
     * removed.
     */
    override fun end() {
        anim?.let {
            if (it.isRunning) {
                it.end()
                it.removeAllListeners()
            }
        }
    }
}
