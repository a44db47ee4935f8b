/*
 * Expanding rings in one colour, drawn from the centre outwards and fading as they grow, used
 * behind an avatar to show someone is live. start begins the animation and stop (or
 * stopImmediately) ends it. duration is one wave's travel in ms along the interpolator; speed,
 * when above 0, is the time in ms between two waves and sets how many waves show at once.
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

    var interpolator: Interpolator = LinearInterpolator()
    var duration: Long = 2000L
    var speed: Int = 0

    /** Waves on screen at once: duration / speed, at least one, three when no speed is set. */
    private val waveCount: Int
        get() = if (speed > 0) (duration / speed).toInt().coerceIn(1, 6) else 3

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

    fun stopImmediately() = stop()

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
        val count = waveCount
        for (i in 0 until count) {
            val p = interpolator.getInterpolation((phase + i.toFloat() / count) % 1f)
            paint.color = color
            paint.alpha = ((1f - p) * 120).toInt()
            canvas.drawCircle(cx, cy, maxRadius * (0.5f + 0.5f * p), paint)
        }
    }
}
