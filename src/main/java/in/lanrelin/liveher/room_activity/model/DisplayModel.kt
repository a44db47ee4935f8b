/*
 * A time with the text shown for it: time is in seconds since the epoch, display the formatted
 * text (empty when the time is not formatted yet).
 */
package `in`.lanrelin.liveher.room_activity.model

data class DisplayModel(val display: String, val time: Long)
