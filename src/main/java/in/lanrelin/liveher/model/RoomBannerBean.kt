/*
 * Holds one room banner's fields; each has a default, so a missing value gives an empty string,
 * zero or an empty user list.
 */
package `in`.lanrelin.liveher.model

data class RoomBannerBean(
    var url: String = "",
    var title: String = "",
    var preview: String = "",
    var intent: String = "",
    val event: String = "",
    val bannerId: String = "",
    val atype: Int = 0,
    val room_id: String = "",
    val showUserInfo: Int = 0,
    val userInfoList: MutableList<UserInfo> = mutableListOf(),
    val game_type: String = "", //游戏类型
    val actionValue: String = ""
)
