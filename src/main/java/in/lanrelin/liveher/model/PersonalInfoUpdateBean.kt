/*
 * Reply to changing one part of the profile: the stored value and the new completion progress.
 */
package `in`.lanrelin.liveher.model

data class PersonalInfoUpdateBean(
    val name: String = "",
    val head: String = "",
    val desc: String = "",
    val gender: Int = 0,
    val birthday: String = "",
    val starSign: Int = 0,
    val country: String = "",
    val showVideoSwitch: Int = 0,
    val videoUrl: String = "",
    val imgVideoUrl: String = "",
    val picture_msg: String = "",
    val progress: Int = 0,
    val personalInfoStatus: Int = 0,
    val personalInfoTaskList: MutableList<PersonalInfoTask> = mutableListOf(),
    /** The rewards granted when a profile task is claimed. */
    val rewardList: List<DeviceReward> = emptyList()
)
