/*
 * A room that can be invited to a room PK: its owner (aid), name, cover, VIP medal, announcement,
 * country and whether it has a password (pwd 1). isSelect marks the row chosen in the invite list.
 */
package com.brarimex.room_pk.model

data class RoomBean(
    val aid: String = "",
    val room_id: String = "",
    val name: String = "",
    val head: String = "",
    val vipMedal: String = "",
    val announce: String = "",
    val country: String = "",
    val pwd: Int = 0,
) {
    var isSelect: Boolean = false
}
