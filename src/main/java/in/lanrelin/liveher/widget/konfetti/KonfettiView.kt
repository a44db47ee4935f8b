/*
 * A full-size overlay that draws confetti. build() starts a ParticleSystem to configure; once it
 * bursts or streams, the view animates every frame: particles fall under a little gravity, spin,
 * fade out near the end of their life (when asked) and are dropped when they die or leave the
 * screen. Drawing stops when no particle and no stream is left, or when the view is detached.
 */
package `in`.lanrelin.liveher.widget.konfetti

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.View
import `in`.lanrelin.liveher.widget.konfetti.models.Shape
import `in`.lanrelin.liveher.widget.konfetti.models.Size

class KonfettiView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Position is in pixels; velocity is in dp per 16 ms step and scaled by density when applied.
     * born is a currentTimeMillis time, compared with the owning system's timeToLive.
     */
    internal class Particle(
        var x: Float,
        var y: Float,
        var vx: Float,
        var vy: Float,
        val color: Int,
        val shape: Shape,
        val size: Size,
        val born: Long,
        val system: ParticleSystem,
        var rotation: Float = 0f
    )

    /**
     * Shared by the particle systems, which add particles through add.
     */
    private val particles = ArrayList<Particle>()
    /**
     * Systems that still emit: streams until emit reports they are done, and bursts until their
     * first frame.
     */
    private val systems = ArrayList<ParticleSystem>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * 0 means no frame has been drawn since the last start.
     */
    private var lastFrame = 0L
    private val density = resources.displayMetrics.density

    fun build(): ParticleSystem = ParticleSystem(this)

    internal fun add(particle: Particle) {
        particles.add(particle)
    }

    internal fun start(system: ParticleSystem) {
        if (!systems.contains(system)) systems.add(system)
        // Resetting the clock makes the first frame after a start use a 16 ms step rather than the
        // time since the last animation.
        lastFrame = 0L
        postInvalidateOnAnimation()
    }

    fun isActive(): Boolean = particles.isNotEmpty() || systems.isNotEmpty()

    /**
     * Emptying both lists means the next onDraw schedules no further frame.
     */
    fun stop() {
        particles.clear()
        systems.clear()
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val now = System.currentTimeMillis()
        // The step is clamped to 1–100 ms; after a 500 ms stall the particles move as if 100 ms
        // had passed.
        val dt = if (lastFrame == 0L) 16L else (now - lastFrame).coerceIn(1L, 100L)
        lastFrame = now
        // Every system emits each frame, since emit runs before the perSecond test; a stream with
        // perSecond above 0 is dropped once emit returns false.
        systems.removeAll { !it.emit(now, dt) && it.perSecond > 0 }
        // A burst, with perSecond 0, is dropped after emitting on the frame above, so it emits
        // only once.
        systems.removeAll { it.perSecond == 0 }

        // Movement is scaled to 16 ms steps: a 32 ms frame counts as 2.
        val frames = dt / 16f
        val iterator = particles.iterator()
        while (iterator.hasNext()) {
            val p = iterator.next()
            val age = now - p.born
            // A particle is dropped once its system's lifetime has passed or it is 200 pixels
            // below the bottom edge.
            if (age > p.system.timeToLive || p.y > height + 200) {
                iterator.remove()
                continue
            }
            // Gravity adds 0.08 dp per step to the fall speed, so the fall speeds up over time.
            p.vy += 0.08f * frames
            // Horizontal drag shrinks with mass: at mass 1, vx keeps 99% each drawn frame.
            p.vx *= 1f - 0.01f / p.size.mass
            p.x += p.vx * frames * density
            p.y += p.vy * frames * density
            p.rotation += 6f * frames
            val alpha = if (p.system.fadeOut) {
                // Alpha stays full until the last third of life, then falls linearly; at 80% of
                // life, left = 0.2, giving 0.6 × 255 = 153.
                val left = 1f - age.toFloat() / p.system.timeToLive
                (255 * (left * 3).coerceIn(0f, 1f)).toInt()
            } else 255
            drawParticle(canvas, p, alpha)
        }
        // Frames keep coming while any particle or system is left.
        if (isActive()) postInvalidateOnAnimation()
    }

    private fun drawParticle(canvas: Canvas, p: Particle, alpha: Int) {
        // Shape size is in dp and turned into pixels here.
        val size = p.size.sizeInDp * density
        paint.color = p.color
        paint.alpha = alpha
        canvas.save()
        // Moving to the particle and rotating there lets each shape be drawn around the origin.
        canvas.translate(p.x, p.y)
        canvas.rotate(p.rotation)
        when (val shape = p.shape) {
            is Shape.Circle -> canvas.drawCircle(0f, 0f, size / 2, paint)
            is Shape.Square -> canvas.drawRect(-size / 2, -size / 2, size / 2, size / 2, paint)
            is Shape.DrawableShape -> {
                // mutate keeps the bounds, alpha and filter set below from reaching other users of
                // the same drawable.
                val d = shape.drawable.mutate()
                d.setBounds((-size / 2).toInt(), (-size / 2).toInt(), (size / 2).toInt(), (size / 2).toInt())
                // SRC_IN paints the drawable's visible pixels in the particle colour while keeping
                // its shape.
                d.colorFilter = if (shape.tint) PorterDuffColorFilter(p.color, PorterDuff.Mode.SRC_IN) else null
                d.alpha = alpha
                d.draw(canvas)
            }
        }
        canvas.restore()
    }
}
