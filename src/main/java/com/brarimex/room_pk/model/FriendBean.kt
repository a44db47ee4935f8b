/*
 * A friend who can be invited to a PK: profile, VIP medal, level and online status (1 online,
 * 2 busy, 3 in own room, 4 in a room, 5 in a game, other offline). isSelect marks the row chosen in
 * the invite list.
 */
package com.brarimex.room_pk.model

data class FriendBean(
    val aid: String = "",
    val name: String = "",
    val head: String = "",
    val vipMedal: String = "",
    val gender: Int = 0,
    val age: Int = 0,
    val ulvl: Int = 0,
    val sstatus: Int = 0,
) {
    var isSelect: Boolean = false
}
