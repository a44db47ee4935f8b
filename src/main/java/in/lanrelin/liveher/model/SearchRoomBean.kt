/*
 * Describes one room search result as a MsgType, where every field defaults to an empty string or
 * zero.
 */
package `in`.lanrelin.liveher.model

class SearchRoomBean : MsgType {
    val room_name: String = ""
    val room_head: String = ""
    val country: String = ""
    val room_level: Int = 0

    // 房间所属标签
    var tag: Int = 0

    val announce: String = ""

    // 标签名称
    var tagName: String = ""
    val roomMode: Int = 0 // 房间模式
    val pwd: Int = 0 // 是否是私密房间
    val online: Int = 0 // 是否在线
    val topic: String = ""
    var recreationTag: Int = 0 // 陪玩房房间类型
    val room_type: Int = 0 // 房间类型

    val roomId: String = ""
    var isOfficial: Int = 0

    /**
     * Starts as a fresh RidData, so it is not null after construction.
     */
    var ridData: RidData = RidData()
}
