/*
 * Immutable room summary that is also a MsgType; every property has a default, so an omitted value
 * becomes an empty string or zero, and equality compares all twelve fields.
 */
package `in`.lanrelin.liveher.model

data class HotRoomSearchBean(
    val roomId: String = "",
    val announce: String = "",
    val country: String = "",
    val isOfficial: Int = 0,
    val online: Int = 0,
    val pwd: Int = 0,
    val recreationTag: Int = 0,
    val room_head: String = "",
    val room_name: String = "",
    val room_type: Int = 0,
    val tag: Int = 0,
    val tagName: String = ""
) : MsgType
