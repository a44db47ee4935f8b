/*
 * State of one monster round as the server reports it: round id, owner uid (selfUid), status (0 none,
 * 1 waiting for players, 2 playing), fee and its currency type (1 coins, 2 diamonds), the number of
 * seats and the seated players.
 */
package com.brarimex.game.monster.model

data class MonsterData(
    val gameId: String = "",
    val selfUid: String = "",
    val status: Int = 0,
    val gameType: Int = 0,
    val currency: Int = 0,
    val currencyType: Int = 1,
    val playerNumber: Int = 0,
    val playerList: ArrayList<PlayerInfo> = arrayListOf(),
)
