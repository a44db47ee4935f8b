package `in`.lanrelin.liveher.room_broadcast.model

// 首次充值礼包
class FirstRechargeInfo(
        var fromName: String = "",
        var fromHead: String = "",
        var roomRid: String = "1" // 房间唯一标识
): BaseInfo()
