/*
 * Progress of the room rocket: the current level, how full its energy is (0..1) and, once it
 * launched, the rewards it dropped.
 */
package `in`.lanrelin.liveher.model.live

data class RocketInfoV2(
    val nowEnergyRate: Float = 0f,
    val nowRocketLevel: Int = 0,
    val rewards: List<Rewards>? = null
)
