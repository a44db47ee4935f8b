/*
 * One line of a domino result: the player, the award (value and currency type, 2 for diamonds),
 * whether the player escaped (1), the win flag (1 for a loss, anything else a win) and gender.
 */
package com.brarimex.game.domino.model

data class DominoGameOverPlayerInfo(
    val uid: String = "",
    val head: String = "",
    val name: String = "",
    val awardValue: String = "",
    val isEscaped: Int = 0,
    val awardType: Int = 0,
    val isWin: Int = 0,
    val gender: Int = 0,
)
