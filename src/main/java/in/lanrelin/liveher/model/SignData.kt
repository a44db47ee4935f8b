/*
 * The daily sign-in state: signType tells whether today's sign-in is due or done, and the rewards
 * of the day.
 */
package `in`.lanrelin.liveher.model

data class SignData(
    val signType: Int = 0,
    val signDays: Int = 0,
    val combo: Int = 0,
    val signRewardList: List<DeviceReward> = emptyList()
)
