/*
 * Asks the main screen to check unread messages again.
 */
package `in`.lanrelin.liveher.event

class CheckMainUnreadEvent : BaseEvent
