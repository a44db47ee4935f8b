/*
 * A moment shared to a friend: the share type and the friend shown in the notice.
 */
package `in`.lanrelin.liveher.event

class RepostMomentEvent(
    val type: Int,
    val gender: Int,
    val age: Int,
    val viplevel: Int,
    val name: String,
    val head: String,
    val aid: String
) : BaseEvent
