/*
 * Posted sticky when the user accepts a mic PK invite: the PK to join once the room roomId is
 * entered.
 */
package com.brarimex.room_pk.model

class JoinPKEvent(val pid: String, val roomId: String)
