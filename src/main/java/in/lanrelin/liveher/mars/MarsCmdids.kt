/*
 * The long-link command ids each screen registers with MarsManagerService. Server pushes use even
 * ids (room 2xxx, user 3xxx, private chat 4xxx); the client's own requests use odd ones.
 */
package `in`.lanrelin.liveher.mars

object MarsCmdids {
    /**
     * Heartbeat request sent by MarsAuthTask, answered by a 1004 HeartAck push. (1001 is the
     * login sent on connect, answered by 1002; 1005 is MarsResponeAckTask's receipt.)
     */
    const val CMD_HEARTBEAT = 1003

    /** Lucky gift reward and jackpot pushes, for the screens that show the gift animations. */
    val luckyGiftCmdids = intArrayOf(2108, 2234)

    /** Private chat pushes: message, recall, like, tip and new friend. */
    val priChatCmdids = intArrayOf(4002, 4004, 4006, 4018, 3056)

    /** Pushes the main screen handles while the app runs. */
    private val mainCmdids = intArrayOf(
        1002, 1010, 3002, 3038, 3004, 4002, 4004, 2120, 2124, 3026, 2236, 2098, 4014, 4008,
        4016, 3028, 3036, 3018, 3050, 3016, 3054, 2268, 2262, 2264, 3060, 3040, 3034
    )

    fun getMainCmdids(): IntArray = mainCmdids
}
