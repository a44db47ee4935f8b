/*
 * Carries the unread count shown on the me tab.
 */
package `in`.lanrelin.liveher.event

class MeUnreadEvent(
    val num: Int
) : BaseEvent
