/*
 * The view of one running Sud game. No game engine is served here, so the view shows the game and
 * the game room it was started for and the current audio state; the game's own events come from
 * the room's game messages.
 */
package com.brarimex.game.sud

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView

class SudGameView(context: Context, val gameRoomId: String, val mgId: Long) : TextView(context) {

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.parseColor("#FF1E2A4A"))
        setAudio(bgMusic = true, sound = true)
    }

    fun setAudio(bgMusic: Boolean, sound: Boolean) {
        text = "game $mgId\nround $gameRoomId\nmusic ${if (bgMusic) "on" else "off"}, sound ${if (sound) "on" else "off"}"
    }
}
