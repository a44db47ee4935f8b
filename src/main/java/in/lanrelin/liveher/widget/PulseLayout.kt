/*
 * A FrameLayout that gently pulses (scales up and back) while started, to draw the eye to a call
 * to action. stop returns it to its normal size.
 */
package `in`.lanrelin.liveher.widget

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class PulseLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var animator: ObjectAnimator? = null

    fun start() {
        if (animator?.isRunning == true) return
        animator = ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat(SCALE_X, 1f, 1.06f, 1f),
            PropertyValuesHolder.ofFloat(SCALE_Y, 1f, 1.06f, 1f)
        ).apply {
            duration = 1200L
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    fun stop() {
        animator?.cancel()
        animator = null
        scaleX = 1f
        scaleY = 1f
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }
}
