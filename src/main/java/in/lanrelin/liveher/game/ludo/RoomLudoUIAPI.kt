/*
 * Contract for a room's Ludo game view, driven by game-change and game-result protocol messages.
 */
package `in`.lanrelin.liveher.game.ludo

import com.qualebex.proto.BrarimexProtoRoom.SudGameChangeMessage
import com.qualebex.proto.BrarimexProtoRoom.SudGameResultMessage

interface RoomLudoUIAPI {

    fun showRoomLudoGame(open_type: Int)

    fun createGame()

    fun updateGame(data: SudGameChangeMessage)

    fun gameResult(data: SudGameResultMessage)

    fun clear()
}
