package `in`.lanrelin.liveher.room_broadcast.model

/**
 * 转盘中的幸运礼物 - 中奖用户信息
 */
class LuckyGiftInfo(
        val head: String = "http://avatars.example/5cb7eef8644f8e002a90cfc6/1003918/h_1555746120.jpg",
        val name: String = "DemoApp",
        val prize: String = "DemoApp",
        val a_type: Int = 0
): BaseInfo()
