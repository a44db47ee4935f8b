/*
 * Tells a PK ranking row which ranking tab is selected (1 is the room ranking, where rows show
 * rooms instead of users).
 */
package com.brarimex.room_pk.listeners

fun interface SelectedTabPosition {
    fun getSelectedTabPosition(): Int
}
