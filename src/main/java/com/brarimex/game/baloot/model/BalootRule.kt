/*
 * Rule of a Baloot round, sent as JSON in the round's rule field: mode_ex is the game mode chosen
 * on the create panel (1 the basic game, 2 the full game).
 */
package com.brarimex.game.baloot.model

data class BalootRule(val mode_ex: Int = 1)
