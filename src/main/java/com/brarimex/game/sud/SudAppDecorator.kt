/*
 * App-to-game state notices of a Sud game session: background music and sound effects on or off.
 * The latest values are kept and handed to the game view that is running, and to each game view
 * that starts later.
 */
package com.brarimex.game.sud

class SudAppDecorator {

    var bgMusicOpen = true
        private set
    var soundOpen = true
        private set

    /**
     * The running game view, if any; it receives each change at once.
     */
    internal var gameView: SudGameView? = null

    fun notifyAPPCommonOpenBgMusic(open: Boolean) {
        bgMusicOpen = open
        gameView?.setAudio(bgMusicOpen, soundOpen)
    }

    fun notifyAPPCommonOpenSound(open: Boolean) {
        soundOpen = open
        gameView?.setAudio(bgMusicOpen, soundOpen)
    }
}
