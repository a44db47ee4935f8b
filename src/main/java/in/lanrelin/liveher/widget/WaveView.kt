/*
 * Expanding rings in one colour, drawn from the centre outwards and fading as they grow, used
 * behind an avatar to show someone is live. start begins the animation and stop ends it; duration
 * is a ring's life, speed the time between rings, interpolator the pace of a ring's growth.
 */
package `in`.lanrelin.liveher.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

class WaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var color: Int = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }

    /** how a ring's growth runs over its life */
    var interpolator: Interpolator = LinearInterpolator()

    /** a ring's life from the centre to the edge, in milliseconds */
    var duration: Long = 2000L

    /** milliseconds between two rings leaving the centre */
    var speed: Int = 667

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private var phase = 0f
    private var animator: ValueAnimator? = null

    @JvmName("setWaveColor")
    fun setColor(color: Int) {
        this.color = color
    }

    fun start() {
        if (animator?.isRunning == true) return
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = this@WaveView.duration
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                phase = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun stop() {
        animator?.cancel()
        animator = null
        phase = 0f
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (animator == null) return
        val maxRadius = minOf(width, height) / 2f
        val cx = width / 2f
        val cy = height / 2f
        val rings = (duration / speed.coerceAtLeast(1)).toInt().coerceAtLeast(1)
        for (i in 0 until rings) {
            val p = interpolator.getInterpolation((phase + i / rings.toFloat()) % 1f)
            paint.color = color
            paint.alpha = ((1f - p) * 120).toInt()
            canvas.drawCircle(cx, cy, maxRadius * (0.5f + 0.5f * p), paint)
        }
    }
}
