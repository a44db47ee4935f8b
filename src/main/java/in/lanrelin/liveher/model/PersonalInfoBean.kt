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
    var gender: Int = 0,
    var birthday: String = "",
    var starSign: Int = 0,
    var country: String = "",
    var desc: String = "",
    var viplevel: Int = 0,
    var banner: List<String> = emptyList(),
    var label_list: List<InterestTagBean> = emptyList(),
    var videoUrl: String = "",
    var imgVideoUrl: String = "",
    var videoVip: Int = 0,
    var showVideoSwitch: Int = 0,
    var vipOnlineSwitch: Int = 0,
    var fillAvatar: Int = 0,
    var fillGender: Int = 0,
    var fillAboutMe: Int = 0,
    var fillInterests: Int = 0,
    var femaleHeadList: List<String> = emptyList(),
    var maleHeadList: List<String> = emptyList(),
    var process: Int = 0,
    var personalInfoStatus: Int = 0,
    var personalInfoTaskList: MutableList<PersonalInfoTask> = mutableListOf()
)
