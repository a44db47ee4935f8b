/*
 * The other user's card at the top of a private chat: profile, pictures, interest labels and
 * where they are (userStatus 2 means in room inRoomId).
 */
package `in`.lanrelin.liveher.model

import `in`.lanrelin.liveher.model.response.LabelItem

data class UserCardInfoBO(
    val aid: String = "",
    val name: String = "",
    val head: String = "",
    val gender: Int = 0,
    val age: Int = 0,
    val country: String = "",
    val desc: String = "",
    var vipMedal: String = "",
    val userStatus: Int = 0,
    val inRoomId: String = "",
    val isNewUser: Int = 0,
    val labelStatus: Int = 0,
    val bannerList: List<String> = emptyList(),
    val labelList: List<LabelItem> = emptyList()
)
