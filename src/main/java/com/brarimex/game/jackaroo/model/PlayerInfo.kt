/*
 * One seated player of a Jackaroo round: uid, name, avatar and seat index. aid carries the uid of the
 * player whose card a seat view opens.
 */
package com.brarimex.game.jackaroo.model

data class PlayerInfo(
    val uid: String = "",
    val name: String = "",
    val head: String = "",
    val index: Int = 0,
) {
    var aid: String? = null
}
