/*
 * Carries the unread total and how to apply it.
 */
package `in`.lanrelin.liveher.event

class UpdateTotalUnreadEvent(
    val total_unread: Int,
    val update_type: Int
) : BaseEvent
