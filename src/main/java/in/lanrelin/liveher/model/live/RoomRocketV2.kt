/*
 * The room rocket's state: level, energy, which stage to show first and each stage's rewards and
 * contributors.
 */
package `in`.lanrelin.liveher.model.live

import java.io.Serializable

data class RoomRocketV2(
    val nowRocketLevel: Int = 0,
    val nowEnergyRate: Float = 0f,
    val enterIndex: Int = 0,
    val rocketVOList: List<RocketVO> = emptyList()
) : Serializable {
    data class RocketVO(
        val level: Int = 0,
        val rocketLevelNow: Int = 0,
        val rocketLevelLimit: Int = 0,
        val energyRate: Float = 0f,
        val rewardList: List<Rewards> = emptyList(),
        val rankList: List<RocketRankV2> = emptyList(),
        /** the rewards of everybody who fuelled the rocket, and those of the room's owner */
        val superRewardsList: List<Rewards> = emptyList(),
        val ownerRewardsList: List<Rewards> = emptyList()
    ) : Serializable
}
