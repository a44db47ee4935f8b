/*
 * Carries one room activity ranking entry for a broadcast.
 */
package `in`.lanrelin.liveher.room_broadcast.model

/**
 * Every field has a default, and rank defaults to 1 rather than 0.
 */
class RoomActivityRank(
    var title: String = "",
    var name: String = "",
    var head: String = "",
    var rid: String = "",
    var rank: Int = 1,
    var roomId: String = "",
    var aid: String = "",
    var typeForCheck: Int = 0
) : BaseInfo()
