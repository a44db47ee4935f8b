/*
 * Carries the unread room message count.
 */
package `in`.lanrelin.liveher.event

class RoomMessageUnreadEvent(
    val num: Int
) : BaseEvent
