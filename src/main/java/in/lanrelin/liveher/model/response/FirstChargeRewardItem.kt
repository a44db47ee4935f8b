/*
 * A reward of the first recharge.
 */
package `in`.lanrelin.liveher.model.response

data class FirstChargeRewardItem(
    val icon: String = "",
    val name: String = "",
    val num: Int = 0,
    val resourceType: Int = 0,
    val day: Int = 0
)
