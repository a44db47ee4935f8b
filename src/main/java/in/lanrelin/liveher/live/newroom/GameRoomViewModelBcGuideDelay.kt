/*
 * Waits the configured stay time, then emits a one-shot event asking the room screen to show the
 * guide dialog with this config.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.model.live.GameRoomBcGuideV3Config
import `in`.lanrelin.liveher.ui.state.GameRoomSingleEventShared
import kotlinx.coroutines.delay

class GameRoomViewModelBcGuideDelay(
    private val config: GameRoomBcGuideV3Config,
    private val model: GameRoomViewModel,
) {
    suspend fun run() {
        // stayDuration is in seconds, so a value of 3 suspends for 3000 ms before the emit.
        delay(config.stayDuration * 1000L)
        model._singleEventFlow.emit(GameRoomSingleEventShared.ShowBCGameGuideDialogV3(config))
    }
}
