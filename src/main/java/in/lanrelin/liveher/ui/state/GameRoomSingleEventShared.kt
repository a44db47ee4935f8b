/*
 * One-shot events of the game room: the guide dialogs of the game centre (first and third
 * version) and the notice that logging in to the voice room failed, with its error code.
 */
package `in`.lanrelin.liveher.ui.state

import `in`.lanrelin.liveher.model.live.GameRoomBcGuideConfig

sealed class GameRoomSingleEventShared {

    data class ShowBCGameGuideDialog(val config: GameRoomBcGuideConfig) : GameRoomSingleEventShared()

    data class ShowBCGameGuideDialogV3(val config: GameRoomBcGuideConfig) : GameRoomSingleEventShared()

    data class ShowLoginRtcRoomFailDialog(val errorCode: Int) : GameRoomSingleEventShared()
}
