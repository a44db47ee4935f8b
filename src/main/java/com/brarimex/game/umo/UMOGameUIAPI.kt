/*
 * Callbacks a UMO game screen implements: show by open_type, create, apply change and result
 * messages, clear.
 */
package com.brarimex.game.umo

import com.qualebex.proto.BrarimexProtoRoom.SudGameChangeMessage
import com.qualebex.proto.BrarimexProtoRoom.SudGameResultMessage

interface UMOGameUIAPI {
    fun showRoomGame(open_type: Int)
    fun createGame()
    fun updateGame(data: SudGameChangeMessage)
    fun gameResult(data: SudGameResultMessage)
    fun clear()
}
