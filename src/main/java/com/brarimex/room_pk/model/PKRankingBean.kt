/*
 * One line of a PK ranking below the top three: a user (or a room, on the room tab) with profile,
 * VIP medal, level and the diamonds contributed, as text.
 */
package com.brarimex.room_pk.model

data class PKRankingBean(
    val aid: String = "",
    val name: String = "",
    val head: String = "",
    val vipMedal: String = "",
    val gender: Int = 0,
    val age: Int = 0,
    val ulvl: Int = 0,
    val total: String = "",
)
