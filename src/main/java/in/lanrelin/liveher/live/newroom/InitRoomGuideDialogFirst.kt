/*
 * After config.dialogStayDuration seconds, emits a one-off event telling the UI to show the guide
 * dialog for this config.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.model.live.GameRoomBcGuideConfig
import `in`.lanrelin.liveher.ui.state.GameRoomSingleEventShared

import kotlinx.coroutines.delay

internal class InitRoomGuideDialogFirst(
    private val config: GameRoomBcGuideConfig,
    private val model: GameRoomViewModel,
) {
    suspend fun run() {
        // Seconds become milliseconds here (3 becomes 3000). Cancelling the coroutine during the
        // delay means nothing is emitted.
        delay(config.dialogStayDuration * 1000L)
        model._singleEventFlow.emit(GameRoomSingleEventShared.ShowBCGameGuideDialog(config))
    }
}
