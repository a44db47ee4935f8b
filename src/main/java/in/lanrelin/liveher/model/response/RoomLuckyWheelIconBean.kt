/*
 * The lucky wheel's entry in the activity column: players joined (num of max), the wheel's
 * status (2 open) and whether a game is spinning; _id is the game.
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.model.RoomActivityIconBean

data class RoomLuckyWheelIconBean(
    var status: Int = 0,
    var gameing: Boolean = false,
    var max: Int = 0,
    var num: Int = 0,
    var _id: String = ""
) : RoomActivityIconBean(4)
