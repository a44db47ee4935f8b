/*
 * The long-link command ids each screen registers with MarsManagerService. Server pushes use even
 * ids (room 2xxx, user 3xxx, private chat 4xxx); the client's own requests use odd ones.
 */
package `in`.lanrelin.liveher.mars

object MarsCmdids {
    /** Login (identify) request, answered by a 1002 ResponseAck. */
    const val CMD_LOGIN = 1001
    /** Heartbeat request sent by MarsAuthTask, answered by a 1004 HeartAck push. */
    const val CMD_HEARTBEAT = 1003
    /** Receipt of a push whose header asks for one, sent by MarsResponeAckTask. */
    const val CMD_RECV_ACK = 1005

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
