package `in`.lanrelin.liveher.room_broadcast.model

/**
 * 转盘中的幸运礼物 - 中奖用户信息
 */
class LuckyGiftInfo2(
        val roomId: String = "",
        val fromName: String = "",
        val fromHead: String = "",
        val giftIcon: String = "",
        /**
         * 中奖金额
         */
        val diamond: String = "0",
        val luckyGiftTimes: Int = 0,
): BaseInfo()
