/*
 * Contract for a game screen: apply game change and result messages, and show, create or clear the
 * game.
 */
package com.brarimex.game.jackaroo

import com.qualebex.proto.BrarimexProtoRoom

interface JackarooUIAPI {

    fun updateGame(data: BrarimexProtoRoom.SudGameChangeMessage)

    fun gameResult(data: BrarimexProtoRoom.SudGameResultMessage)

    fun showRoomGame(open_type: Int)

    fun createGame()

    fun clear()
}
