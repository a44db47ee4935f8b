/*
 * The rewards a lucky gift won for user aid: aType picks the style of the reward popup (1 the
 * newer one), type the kind of lucky gift.
 */
package `in`.lanrelin.liveher.gift_anim.model

class LuckyGiftRewardInfo(
    val aid: String,
    val aType: Int,
    val type: Int,
    val rewardList: List<LuckyGiftRewardBean>
)
