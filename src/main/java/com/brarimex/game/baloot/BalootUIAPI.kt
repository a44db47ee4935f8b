/*
 * Defines the UI callbacks for the Baloot game: creating it, applying change and result messages,
 * clearing it and showing it.
 */
package com.brarimex.game.baloot

import com.qualebex.proto.BrarimexProtoRoom.SudGameChangeMessage
import com.qualebex.proto.BrarimexProtoRoom.SudGameResultMessage

interface BalootUIAPI {
    fun createGame()
    fun updateGame(data: SudGameChangeMessage)
    fun gameResult(data: SudGameResultMessage)
    fun clear()
    fun showRoomGame(open_type: Int)
}
