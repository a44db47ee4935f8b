/*
 * One-off events of the game room's view model: the RTC login failed, and the broadcast game
 * guides (the first and the third version of the guide dialog).
 */
package `in`.lanrelin.liveher.ui.state

import `in`.lanrelin.liveher.model.live.GameRoomBcGuideConfig
import `in`.lanrelin.liveher.model.live.GameRoomBcGuideV3Config

sealed class GameRoomSingleEventShared {
    class ShowLoginRtcRoomFailDialog(val errorCode: Int) : GameRoomSingleEventShared()
    class ShowBCGameGuideDialog(val config: GameRoomBcGuideConfig) : GameRoomSingleEventShared()
    class ShowBCGameGuideDialogV3(val config: GameRoomBcGuideV3Config) : GameRoomSingleEventShared()
}
