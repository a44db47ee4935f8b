/*
 * A recent winner of the lucky dice: avatar, name and the diamonds won.
 */
package com.qh.android.game.dice.model

data class DiceWin(
    val head: String = "",
    val name: String = "",
    val reward: Int = 0,
)
