package `in`.lanrelin.liveher.room_broadcast.model

// 大礼物
class PlatfromGiftInfo(
        var sender_head: String = "", // 送礼人的头像
        var sender_name: String = "", // 送礼人的昵称
        var receiver_name: String = "", // 收礼人的昵称
        var gift_number: Int = 0, // 礼物数量
        var gift_icon: String = "", // 礼物图标
        var room_id: String = "", // 房间id
        var atype: Int = 0, // 类型
        var room_rid: String = "" // 房间唯一标识
): BaseInfo()
