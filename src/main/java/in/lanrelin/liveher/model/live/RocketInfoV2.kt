/*
 * Progress of the room rocket: the current level and how full its energy is (0..1).
 */
package `in`.lanrelin.liveher.model.live

data class RocketInfoV2(
    val nowEnergyRate: Double = 0.0,
    val nowRocketLevel: Int = 0
)
