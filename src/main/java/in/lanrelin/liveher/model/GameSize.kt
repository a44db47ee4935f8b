/*
 * Size of a room game's view as the game reports it.
 */
package `in`.lanrelin.liveher.model

data class GameSize(val width: Int = 0, val height: Int = 0)
