package `in`.lanrelin.liveher.room_broadcast.model

// 全服礼物
class EveryoneGiftInfo(
        var from_name: String = "DemoApp", //送礼人昵称
        var from_head: String = "https://images.example/user/A69CA1CC6FBFAA9AF4DC2A24D5B83639.png?x-oss-process=image/resize,m_mfit,w_300,h_300/quality,Q_85/format,jpg",//送礼人头像
        var from_vip_level: Int = 6,//送礼人vip等级
        var from_identify: Int = 0,//送礼人身份
        var room_rid: String = "1",//房间标识
        var gift_icon: String = "https://gifts.example/gift/op_sys_1658921892_Future_Chariot.png",//礼物图标
        var number: Int = 9999,//礼物数量
        var roomid: String = "",//房间id
        var from_id: Int = 88888888,//from用户id
        var receive_number_people: Int = 1,//收礼人数
        var send_type: Int = 2, // 送礼类型
        var level: Int = 1
): BaseInfo()
