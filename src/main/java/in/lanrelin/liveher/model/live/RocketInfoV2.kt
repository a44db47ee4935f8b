/*
 * Progress of the room rocket: the current level and how full its energy is (0..1).
 */
package `in`.lanrelin.liveher.model.live

data class RocketInfoV2(
    val nowEnergyRate: Float = 0f,
    val nowRocketLevel: Int = 0
)
