/*
 * Posted when the unread count of the moments feed changes.
 */
package `in`.lanrelin.liveher.model

data class UnreadEvent(val num: Int)
