/*
 * Builds the property animators of the gift and room effects (rotation, translation, alpha, any
 * float property) with duration, start delay and repeat count, and the slide animations of
 * banners entering from and leaving to the bottom. The animators are returned unstarted.
 */
package `in`.lanrelin.liveher.utils

import android.animation.ObjectAnimator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

object AnimFactroy {

    @JvmStatic
    fun createAnim(view: Any, property: String, duration: Long, delay: Long, repeatCount: Int, values: FloatArray): ObjectAnimator =
        ObjectAnimator.ofFloat(view, property, *values).apply {
            this.duration = duration
            startDelay = delay
            this.repeatCount = repeatCount
        }

    /**
     * The same animator without repeats.
     */
    @JvmStatic
    fun createAnim(view: Any, property: String, duration: Long, delay: Long, values: FloatArray): ObjectAnimator =
        createAnim(view, property, duration, delay, 0, values)

    /**
     * repeatCount -1 repeats forever.
     */
    @JvmStatic
    fun createRotationAnim(view: Any, duration: Long, repeatCount: Int, vararg values: Float): ObjectAnimator =
        createAnim(view, "rotation", duration, 0L, repeatCount, values)

    @JvmStatic
    fun createTranslationXAnim(view: Any, duration: Long, vararg values: Float): ObjectAnimator =
        createAnim(view, "translationX", duration, 0L, 0, values)

    @JvmStatic
    fun createTranslationXAnim(view: Any, duration: Long, delay: Long, vararg values: Float): ObjectAnimator =
        createAnim(view, "translationX", duration, delay, 0, values)

    @JvmStatic
    fun createTranslationYAnim(view: Any, duration: Long, vararg values: Float): ObjectAnimator =
        createAnim(view, "translationY", duration, 0L, 0, values)

    @JvmStatic
    fun createTranslationYAnim(view: Any, duration: Long, delay: Long, vararg values: Float): ObjectAnimator =
        createAnim(view, "translationY", duration, delay, 0, values)

    @JvmStatic
    fun createAlphaAnim(view: Any, duration: Long, vararg values: Float): ObjectAnimator =
        createAnim(view, "alpha", duration, 0L, 0, values)

    @JvmStatic
    fun createAlphaAnim(view: Any, duration: Long, delay: Long, values: FloatArray): ObjectAnimator =
        createAnim(view, "alpha", duration, delay, 0, values)

    /**
     * Slides a view from its place down out of sight.
     */
    @JvmStatic
    fun moveToViewBottom(): Animation = TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f
    ).apply { duration = 300L }

    /**
     * Slides a view up from below into its place.
     */
    @JvmStatic
    fun moveBottomToViewLocation(): Animation = TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
    ).apply { duration = 300L }
}
