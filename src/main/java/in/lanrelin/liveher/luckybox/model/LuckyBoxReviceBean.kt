/*
 * A box sent in the room: its id, the sender's avatar, name and message, the room, whether it is
 * a big box (shown to every room), the sender's VIP level, the box type (0 diamond box, 1 gift
 * box) and the time it expires, in seconds.
 */
package `in`.lanrelin.liveher.luckybox.model

data class LuckyBoxReviceBean(
    val box_id: String? = null,
    val head: String = "",
    val name: String = "",
    val msg: String? = null,
    val room_id: String = "",
    val is_big: Boolean = false,
    val vip: Int = 0,
    val box_type: Int = 0,
    val end_time: Int = 0,
)
