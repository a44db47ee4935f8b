/*
 * Runs the game view of one room game dialog. switchGame logs in for the given round and game,
 * reports login, loading and start to the dialog's GameEventListener and posts the game view
 * through gameViewLiveData; onDestroy posts null and ends the session. reLogin starts the last
 * round again after a failed login. The audio switches go through sudFSTAPPDecorator.
 */
package com.brarimex.game.sud

import android.content.Context
import androidx.lifecycle.MutableLiveData
import android.view.View
import tech.sud.mgp.SudMGPWrapper.GameEventListener

open class SudGameViewModel(private val gameEventListener: GameEventListener) {

    val sudFSTAPPDecorator = SudAppDecorator()

    /**
     * The running game view, or null when no game runs.
     */
    val gameViewLiveData = MutableLiveData<View?>()

    /**
     * Round id and game id of the last switchGame, kept for reLogin; cleared when the session is
     * released for good.
     */
    private var gameRoomId: String? = null
    private var mgId: Long = 0L

    open fun switchGame(context: Context, gameRoomId: String, mgId: Long) {
        if (sudFSTAPPDecorator.gameView != null && this.gameRoomId == gameRoomId && this.mgId == mgId) return
        releaseGameView()
        this.gameRoomId = gameRoomId
        this.mgId = mgId
        login(context)
    }

    open fun reLogin(context: Context) {
        val roomId = gameRoomId ?: return
        releaseGameView()
        this.gameRoomId = roomId
        login(context)
    }

    private fun login(context: Context) {
        val roomId = gameRoomId ?: return
        gameEventListener.onGameLoginCallback(1, 0, "", true, true)
        if (roomId.isEmpty()) {
            gameEventListener.onGameLoginCallback(1, -1, "empty game round", false, false)
            return
        }
        gameEventListener.onGameLoginCallback(1, 0, "", true, false)
        onGameLoading()
        gameEventListener.onGameLoadingProgress(1, 0, 0)
        val view = SudGameView(context, roomId, mgId)
        sudFSTAPPDecorator.gameView = view
        view.setAudio(sudFSTAPPDecorator.bgMusicOpen, sudFSTAPPDecorator.soundOpen)
        gameViewLiveData.value = view
        gameEventListener.onGameLoadingProgress(2, 0, 50)
        gameEventListener.onGameLoadingProgress(3, 0, 100)
        onGameStart()
        gameEventListener.onGameStarted()
    }

    /**
     * Hooks for view models whose dialogs follow the game state more closely.
     */
    protected open fun onGameLoading() {}

    protected open fun onGameStart() {}

    private fun releaseGameView() {
        if (sudFSTAPPDecorator.gameView != null) {
            sudFSTAPPDecorator.gameView = null
            gameViewLiveData.value = null
        }
    }

    /**
     * Removes the game view. With keep false the round is forgotten too, so reLogin has nothing to
     * start again.
     */
    open fun onDestroy(keep: Boolean) {
        releaseGameView()
        if (!keep) {
            gameRoomId = null
            mgId = 0L
        }
    }
}
