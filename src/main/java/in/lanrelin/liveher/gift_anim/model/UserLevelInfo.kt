/*
 * The user's level as the gift panel's experience bar shows it: level, experience in the level and
 * needed for the next, whether to show the description, and the level icon; for the level screen,
 * the level badges and chat bubbles (status 1 when reached).
 */
package `in`.lanrelin.liveher.gift_anim.model

import `in`.lanrelin.liveher.model.BadgeResponse
import `in`.lanrelin.liveher.model.response.LevelChatBabbleBean

data class UserLevelInfo(
    val level: Int = 0,
    val exp: Int = 0,
    val experience: Int = 0,
    val nextLevelExp: Int = 0,
    val showDesc: Boolean = false,
    val levelIcon: String = "",
    val badgeList: ArrayList<BadgeResponse.BadgeBean> = arrayListOf(),
    val bubbleList: ArrayList<LevelChatBabbleBean> = arrayListOf()
)
