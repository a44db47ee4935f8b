/*
 * The smart wheel's entry in the activity column; gameing while a round runs.
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.model.RoomActivityIconBean

data class RoomSmartWheelIconBean(var gameing: Boolean = false) : RoomActivityIconBean(5)
