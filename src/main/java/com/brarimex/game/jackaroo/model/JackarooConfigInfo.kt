/*
 * Room settings of Jackaroo from the check reply: the fee steps for coins and for diamonds, who may
 * create a round (0 everyone, 1 members, 2 admins, 3 owner) and the rule page address.
 */
package com.brarimex.game.jackaroo.model

data class JackarooConfigInfo(
    val coinFeeList: List<Int> = emptyList(),
    val diamondFeeList: List<Int> = emptyList(),
    val createGame: Int = 0,
    val ruleUrl: String = "",
)
