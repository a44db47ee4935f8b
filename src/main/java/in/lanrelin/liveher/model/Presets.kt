/*
 * Confetti bursts for the room-ranking celebration: one explosion from the centre and a parade
 * from both sides.
 */
package `in`.lanrelin.liveher.model

import nl.dionsegijn.konfetti.core.Angle
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.Spread
import nl.dionsegijn.konfetti.core.emitter.Emitter
import java.util.concurrent.TimeUnit

object Presets {
    /**
     * Shared by both presets so the two bursts use one palette.
     */
    private val colors = listOf(0xfce18a, 0xff726d, 0xf4306d, 0xb48def)

    /**
     * One burst at the middle, 30% down: up to 100 pieces within 100 ms, thrown every way and
     * slowed by damping.
     */
    fun explode(): List<Party> = listOf(
        Party(
            speed = 0f,
            maxSpeed = 30f,
            damping = 0.9f,
            spread = 360,
            colors = colors,
            emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(100),
            position = Position.Relative(0.5, 0.3)
        )
    )

    fun parade(): List<Party> {
        // Starts at the left edge halfway down, aimed 45 degrees from right; 30 pieces a second
        // for 3 seconds gives 90 per side.
        val party = Party(
            speed = 10f,
            maxSpeed = 30f,
            damping = 0.9f,
            angle = Angle.RIGHT - 45,
            spread = Spread.SMALL,
            colors = colors,
            emitter = Emitter(duration = 3, TimeUnit.SECONDS).perSecond(30),
            position = Position.Relative(0.0, 0.5)
        )
        // The copy turns the aim 90 degrees and starts at the right edge, mirroring the left
        // stream.
        return listOf(
            party,
            party.copy(angle = party.angle - 90, position = Position.Relative(1.0, 0.5))
        )
    }
}
