/*
 * Asks the room to check its PK state again after a PK was created; type is the room message
 * type of the PK (700 for gift PKs, 718 for the others).
 */
package com.brarimex.room_pk.model

class PKCheckEvent(val type: Int)
