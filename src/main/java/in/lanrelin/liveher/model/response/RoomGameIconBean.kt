/*
 * The game entry of the activity column in game rooms.
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.model.RoomActivityIconBean

data class RoomGameIconBean(var gameType: Int = 0, var icon: String = "") : RoomActivityIconBean(13)
