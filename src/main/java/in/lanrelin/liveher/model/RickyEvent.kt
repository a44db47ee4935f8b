/*
 * Posted when the number of unread moment notifications changes.
 */
package `in`.lanrelin.liveher.model

data class RickyEvent(val num: Int)
