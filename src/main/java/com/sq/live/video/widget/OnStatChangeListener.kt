/*
 * Told when the room video player's state changes (the player's state code).
 */
package com.sq.live.video.widget

interface OnStatChangeListener {
    fun onStatChange(state: Int)
}
