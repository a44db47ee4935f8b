/*
 * A gift a PK can be played for, with its id and icon; isSelect marks the gift chosen in the
 * gift list.
 */
package com.brarimex.room_pk.model

data class PkGiftBean(
    val gid: Int = 0,
    val icon: String = "",
    val name: String = "",
    val price: Int = 0,
) {
    var isSelect: Boolean = false
}
