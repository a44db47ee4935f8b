/*
 * Builder and state of one confetti emission started from a KonfettiView: colours, shapes, sizes,
 * the direction and speed ranges, the spawn rectangle, lifetime and fade-out. burst emits a given
 * number at once; streamFor emits particlesPerSecond for emittingTime ms, or for as long as the
 * view is shown when emittingTime is negative.
 */
package `in`.lanrelin.liveher.widget.konfetti

import `in`.lanrelin.liveher.widget.konfetti.models.Shape
import `in`.lanrelin.liveher.widget.konfetti.models.Size
import kotlin.random.Random

class ParticleSystem internal constructor(private val view: KonfettiView) {

    internal val colors = ArrayList<Int>()
    internal val shapes = ArrayList<Shape>()
    internal val sizes = ArrayList<Size>()
    internal var minAngle = 0.0
    internal var maxAngle = 360.0
    internal var minSpeed = 1f
    internal var maxSpeed = 5f
    internal var fadeOut = true
    internal var timeToLive = 2000L
    internal var minX = 0f
    internal var maxX = 0f
    internal var minY = 0f
    internal var maxY = 0f

    internal var perSecond = 0
    internal var emitUntil = 0L
    internal var emitted = 0.0

    fun addColors(vararg colors: Int) = apply { this.colors.addAll(colors.toList()) }

    fun addShapes(vararg shapes: Shape) = apply { this.shapes.addAll(shapes) }

    fun addSizes(vararg sizes: Size) = apply { this.sizes.addAll(sizes) }

    fun setDirection(minDegrees: Double, maxDegrees: Double) = apply {
        minAngle = minDegrees
        maxAngle = maxDegrees
    }

    fun setSpeed(min: Float, max: Float) = apply {
        minSpeed = min
        maxSpeed = max
    }

    fun setFadeOutEnabled(fade: Boolean) = apply { fadeOut = fade }

    fun setTimeToLive(ms: Long) = apply { timeToLive = ms }

    fun setPosition(minX: Float, maxX: Float, minY: Float, maxY: Float) = apply {
        this.minX = minX
        this.maxX = maxX
        this.minY = minY
        this.maxY = maxY
    }

    fun burst(amount: Int) {
        repeat(amount) { view.add(newParticle()) }
        view.start(this)
    }

    fun streamFor(particlesPerSecond: Int, emittingTime: Long) {
        perSecond = particlesPerSecond
        emitUntil = if (emittingTime < 0) Long.MAX_VALUE else System.currentTimeMillis() + emittingTime
        view.start(this)
    }

    /** Emits what the stream owes for dtMs milliseconds; false once the stream is over. */
    internal fun emit(now: Long, dtMs: Long): Boolean {
        if (perSecond <= 0 || now > emitUntil) return false
        emitted += perSecond * dtMs / 1000.0
        while (emitted >= 1) {
            view.add(newParticle())
            emitted -= 1
        }
        return true
    }

    internal fun newParticle(): KonfettiView.Particle {
        val angle = Math.toRadians(minAngle + Random.nextDouble() * (maxAngle - minAngle))
        val speed = minSpeed + Random.nextFloat() * (maxSpeed - minSpeed)
        val size = sizes.randomOrNull() ?: Size(8)
        return KonfettiView.Particle(
            x = minX + Random.nextFloat() * (maxX - minX),
            y = minY + Random.nextFloat() * (maxY - minY),
            vx = (Math.cos(angle) * speed).toFloat(),
            vy = (Math.sin(angle) * speed).toFloat(),
            color = colors.randomOrNull() ?: 0xFFFF0000.toInt(),
            shape = shapes.randomOrNull() ?: Shape.Circle,
            size = size,
            born = System.currentTimeMillis(),
            system = this
        )
    }
}
