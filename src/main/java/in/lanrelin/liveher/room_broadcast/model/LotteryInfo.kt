package `in`.lanrelin.liveher.room_broadcast.model

/**
 * 抽奖中奖广播信息
 */
class LotteryInfo(
        var head: String = "http://avatars.example/5cb7eef8644f8e002a90cfc6/1003918/h_1555746120.jpg",
        var name: String = "DemoApp",
        var url: String = "https://www.baidu.com",
        var prize: String = "DemoApp",
        var a_type: Int = 0,
        ): BaseInfo()
