/*
 * One line of a Jackaroo result: the player, the award (value and currency type, 2 for diamonds),
 * whether the player escaped (1) and the win flag (1 for a loss, anything else a win).
 */
package com.brarimex.game.jackaroo.model

import com.google.gson.annotations.SerializedName

data class JackarooGameOverPlayerInfo(
    val uid: String = "",
    val head: String = "",
    val name: String = "",
    val awardValue: String = "",
    @SerializedName("isEscaped") private val escaped: Int = 0,
    val awardType: Int = 0,
    @SerializedName("isWin") private val win: Int = 0,
    val gender: Int = 0,
) {
    fun isEscaped(): Int = escaped

    fun isWin(): Int = win
}
