/*
 * A room event in the event lists: ids, name, cover, type, room, times (seconds), status (1 live),
 * subscriptions and past results; loading and holderText are list state (a request running, the
 * date header shown above the row).
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.model.RidData

data class RoomEvents(
    val eventId: String = "",
    val name: String = "",
    val desc: String = "",
    val eventCoverUrl: String = "",
    val typeIcon: String = "",
    val typeName: String = "",
    val roomId: String = "",
    val roomName: String = "",
    val roomHead: String = "",
    val rid: Int = 0,
    val startTime: Long = 0,
    val endTime: Long = 0,
    val status: Int = 0,
    @JvmField var isSubscribed: Int = 0,
    var subNum: Int = 0,
    val roomUserNum: Int = 0,
    val sendGiftUserNum: Int = 0,
    val totalCost: String = "",
    @JvmField var loading: Boolean = false,
    var holderText: String = "",
    var holderType: Int = 0,
    var holderRes: Int = 0,
    val ridData: RidData = RidData()
) {
    var isLoading: Boolean
        get() = loading
        set(value) {
            loading = value
        }

    fun isSubscribed(): Int = isSubscribed
}
