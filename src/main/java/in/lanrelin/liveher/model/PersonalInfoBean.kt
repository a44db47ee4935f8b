/*
 * What the profile editor loads and paints: head and the default heads to pick from, name, gender,
 * birthday, star sign, country, self-description, pictures, interest labels, the profile video
 * (with the VIP level it needs), which parts are still to fill in and the completion progress with
 * its reward steps.
 */
package `in`.lanrelin.liveher.model

import `in`.lanrelin.liveher.model.response.InterestTagBean

data class PersonalInfoBean(
    var head: String = "",
    var name: String = "",
    val gender: Int = 0,
    val birthday: String = "",
    val starSign: Int = 0,
    val country: String = "",
    var desc: String = "",
    val viplevel: Int = 0,
    val banner: List<String> = emptyList(),
    val label_list: List<InterestTagBean> = emptyList(),
    var videoUrl: String = "",
    var imgVideoUrl: String = "",
    val videoVip: Int = 0,
    var showVideoSwitch: Int = 0,
    val vipOnlineSwitch: Int = 0,
    val fillAvatar: Int = 0,
    val fillGender: Int = 0,
    val fillAboutMe: Int = 0,
    val fillInterests: Int = 0,
    val femaleHeadList: List<String> = emptyList(),
    val maleHeadList: List<String> = emptyList(),
    val process: Int = 0,
    val personalInfoStatus: Int = 0,
    val personalInfoTaskList: MutableList<PersonalInfoTask> = mutableListOf()
)
