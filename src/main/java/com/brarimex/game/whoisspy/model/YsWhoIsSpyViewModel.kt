/*
 * Game view of the Who is the Spy dialog: the Sud game session that the dialog starts with
 * switchGame and ends with onDestroy. Besides the game events it reports loading and start to the
 * OnGameStateChange set by the dialog while a game view is attached.
 */
package com.brarimex.game.whoisspy.model

import com.brarimex.game.sud.SudGameViewModel
import com.brarimex.game.whoisspy.dialog.OnGameStateChange
import tech.sud.mgp.SudMGPWrapper.GameEventListener

class YsWhoIsSpyViewModel(gameEventListener: GameEventListener) : SudGameViewModel(gameEventListener) {

    private var onGameStateChange: OnGameStateChange? = null

    fun setOnGameStateChange(onGameStateChange: OnGameStateChange?) {
        this.onGameStateChange = onGameStateChange
    }

    override fun onGameLoading() {
        onGameStateChange?.onGameLoading()
    }

    override fun onGameStart() {
        onGameStateChange?.onGameStart()
    }
}
