/*
 * One line of a Baloot result: the player, the award (value and currency type, 2 for diamonds),
 * whether the player escaped (1), the win flag (1 for a loss), gender, points and team.
 */
package com.brarimex.game.baloot.model

data class BalootGameOverPlayerInfo(
    val uid: String = "",
    val head: String = "",
    val name: String = "",
    val awardValue: String = "",
    val isEscaped: Int = 0,
    val awardType: Int = 0,
    val isWin: Int = 0,
    val gender: Int = 0,
    val score: Int = 0,
    val team: Int = 0,
)
