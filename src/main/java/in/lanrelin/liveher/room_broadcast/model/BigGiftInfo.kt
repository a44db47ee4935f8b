/*
 * Data holder for a big-gift broadcast, extending BaseInfo. It carries the sender, the receiver,
 * the room and gift details, the count and a level.
 */
package `in`.lanrelin.liveher.room_broadcast.model

import `in`.lanrelin.liveher.model.RidData

/**
 * Every property has a default, so an instance can be created with no arguments and filled in
 * afterwards.
 */
class BigGiftInfo(
    var from_name: String = "Streamly",
    var from_head: String = "https://cloudcdn.example/user/A69CA1CC6FBFAA9AF4DC2A24D5B83639.png?x-oss-process=image/resize,m_mfit,w_300,h_300/quality,Q_85/format,jpg",
    var from_vip_level: Int = 6,
    var fromVipMedal: String = "",
    var to_name: String = "Streamly",
    var room_rid: String = "1",
    var fromRidInfo: RidData = RidData(),
    var gift_icon: String = "https://cdn3.example/gift/op_sys_1658921892_Future_Chariot.png",
    var gift_id: Int = 0,
    var number: Int = 9999,
    var roomid: String = "",
    var send_type: Int = 0,
    var room_name: String = "",
    var giftName: String = "",
    var giftNameAr: String = "",
    var level: Int = 1,
): BaseInfo()
