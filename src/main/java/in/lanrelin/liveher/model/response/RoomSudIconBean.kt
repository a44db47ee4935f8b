/*
 * The room activity column's entry of a running SUD mini game; gameType says which game.
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.model.RoomActivityIconBean

data class RoomSudIconBean(var gameType: Int = 0) : RoomActivityIconBean(9)
