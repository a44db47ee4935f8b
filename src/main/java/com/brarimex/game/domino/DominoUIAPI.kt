/*
 * Contract that room code uses to open, update, finish, auto-create and tear down the domino game
 * panel.
 */
package com.brarimex.game.domino

import com.qualebex.proto.BrarimexProtoRoom.SudGameChangeMessage
import com.qualebex.proto.BrarimexProtoRoom.SudGameResultMessage

interface DominoUIAPI {
    fun showRoomGame(open_type: Int)
    fun gameResult(data: SudGameResultMessage)
    fun updateGame(data: SudGameChangeMessage)
    fun createGame()
    fun clear()
}
