/*
 * What the game-reward dialog shows: the reward page, the rewards and the game they came from.
 */
package `in`.lanrelin.liveher.model

import java.io.Serializable

data class BCGameRewardBean(
    val popupPageUrl: String = "",
    val bcPopUpReward: List<PopUpReward> = emptyList(),
    val gameId: Int = 0,
    val gameName: String = ""
) : Serializable
