/*
 * The number of dice the room rolls.
 */
package `in`.lanrelin.liveher.model

data class DiceNumber(val num: Int = 1)
