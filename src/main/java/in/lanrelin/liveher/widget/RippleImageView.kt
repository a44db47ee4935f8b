/*
 * Rings that spread out from the centre of the view and fade, a new one every `speed` ms, each
 * growing for `duration` ms along the interpolator. start begins; stop lets the rings on screen
 * finish without new ones; stopImmediately clears all rings at once.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView

class RippleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private var interpolator: Interpolator = LinearInterpolator()
    private var duration = 3000L
    private var speed = 1000L
    private val rings = ArrayList<Long>()
    private var running = false
    private var lastSpawn = 0L

    private val spawner = object : Runnable {
        override fun run() {
            if (!running) return
            rings.add(System.currentTimeMillis())
            lastSpawn = System.currentTimeMillis()
            invalidate()
            postDelayed(this, speed)
        }
    }

    fun setColor(color: Int) {
        paint.color = color
    }

    fun setInterpolator(interpolator: Interpolator) {
        this.interpolator = interpolator
    }

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    fun setDuration(duration: Int) = setDuration(duration.toLong())

    fun setSpeed(speed: Int) {
        this.speed = speed.toLong().coerceAtLeast(1L)
    }

    fun start() {
        if (running) return
        running = true
        post(spawner)
    }

    fun stop() {
        running = false
        removeCallbacks(spawner)
        invalidate()
    }

    fun stopImmediately() {
        running = false
        removeCallbacks(spawner)
        rings.clear()
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopImmediately()
    }

    override fun onDraw(canvas: Canvas) {
        val now = System.currentTimeMillis()
        rings.removeAll { now - it > duration }
        val maxRadius = minOf(width, height) / 2f
        val baseAlpha = Color.alpha(paint.color)
        for (born in rings) {
            val p = interpolator.getInterpolation((now - born).toFloat() / duration)
            val alpha = ((1f - p) * baseAlpha).toInt()
            val color = paint.color
            paint.alpha = alpha
            canvas.drawCircle(width / 2f, height / 2f, maxRadius * p, paint)
            paint.color = color
        }
        super.onDraw(canvas)
        if (rings.isNotEmpty()) postInvalidateOnAnimation()
    }
}
