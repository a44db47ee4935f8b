/*
 * Follows the state of the Who is the Spy game view: loading, started, or failed with a code and
 * message.
 */
package com.brarimex.game.whoisspy.dialog

abstract class OnGameStateChange {
    abstract fun onGameLoading()

    abstract fun onGameStart()

    abstract fun onFail(code: Int, msg: String?)
}
