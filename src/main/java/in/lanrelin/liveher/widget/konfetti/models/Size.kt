/*
 * A confetti particle size in dp, and its mass: heavier particles are slowed less by the air.
 */
package `in`.lanrelin.liveher.widget.konfetti.models

data class Size(val sizeInDp: Int, val mass: Float = 5f)
