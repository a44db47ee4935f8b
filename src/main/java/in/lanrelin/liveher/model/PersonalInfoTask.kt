/*
 * A step of the profile-completion progress: at which percentage it sits, its label and the reward
 * (icon and task key) that can be claimed there; status 1 once claimed.
 */
package `in`.lanrelin.liveher.model

data class PersonalInfoTask(
    val process: Int = 0,
    val text: String = "",
    val rewardIcon: String = "",
    val rewardTaskKey: String = "",
    val status: Int = 0
)
