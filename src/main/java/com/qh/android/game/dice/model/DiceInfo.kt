/*
 * Lucky dice settings of the room when the dice panel opens: the four stakes in diamonds, the
 * rule and record pages, the user's balance and the recent winners.
 */
package com.qh.android.game.dice.model

data class DiceInfo(
    val feeList: List<Int> = listOf(3, 10, 50, 100),
    val ruleUrl: String = "",
    val recordUrl: String = "",
    val balance: Int = 0,
    val winList: List<DiceWin> = emptyList(),
)
