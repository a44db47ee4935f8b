/*
 * A friend request: who sent it, its message and time (seconds), and opt_type (0 open,
 * 1 accepted, 2 rejected).
 */
package `in`.lanrelin.liveher.model

data class FriendBean(
    val aid: String = "",
    val rid: String = "",
    val name: String = "",
    val head: String = "",
    val micFrame: String = "",
    val vipMedal: String = "",
    val gender: Int = 0,
    val msg: String = "",
    val ctime: Long = 0,
    var opt_type: Int = 0,
    val age: String = "",
    val viplevel: Int = 0
)
