/*
 * Carries a gift naming change of the gift wall of user aid: the gift, its state and counts, and
 * the user who now names it.
 */
package `in`.lanrelin.liveher.event

class GiftWallChangeEvent(
    val gid: Int,
    val aid: String,
    val state: Int,
    val sendNum: Long,
    val remainNum: Long,
    val gift_num: String,
    val sendUserName: String,
    val sendUserUid: String,
    val sendUserHead: String,
    val sendUserMicUrl: String
) : BaseEvent
