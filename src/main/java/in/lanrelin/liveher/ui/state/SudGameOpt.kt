/*
 * An operation on the in-room game (the opt of the game-operate message; the room passes opt 5 on to the game view).
 */
package `in`.lanrelin.liveher.ui.state

data class SudGameOpt(val opt: Int = 0, val gameType: Int = 0, val msg: String = "")
