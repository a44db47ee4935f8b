/*
 * What the room PK code reads of the current room: the user's uid, the room id and the user's
 * role in the room.
 */
package com.brarimex.room_pk.model

interface GameConfig {
    fun getMyUid(): String
    fun getRoomId(): String
    fun getRole(): Int
}
