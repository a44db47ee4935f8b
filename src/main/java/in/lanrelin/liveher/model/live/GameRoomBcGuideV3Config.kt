/*
 * Serializable guide settings: title, content, display count, stay duration and reward; every
 * field defaults, so an empty instance builds.
 */
package `in`.lanrelin.liveher.model.live

import `in`.lanrelin.liveher.model.DeviceReward

import java.io.Serializable

data class GameRoomBcGuideV3Config(
    val title: String = "",
    val content: String = "",
    val displayTimes: Int = 0,
    val stayDuration: Int = 0,  // 停留时间
    val rewardConfig: DeviceReward = DeviceReward()
): Serializable
