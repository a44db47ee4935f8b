/*
 * Reply to a lucky dice roll: the three dice, the diamonds won (0 for none) and the balance
 * after the roll.
 */
package com.qh.android.game.dice.model

import `in`.lanrelin.liveher.model.response.BaseResponse

data class DicePlayResponse(
    val data: DicePlayData = DicePlayData()
) : BaseResponse() {
    data class DicePlayData(
        val dice: List<Int> = emptyList(),
        val reward: Int = 0,
        val balance: Int = 0,
    )
}
