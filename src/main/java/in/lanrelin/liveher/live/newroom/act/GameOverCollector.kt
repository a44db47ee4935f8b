/*
 * For each new SudGameResult, calls the game view's game_over handler with no data and ignores its
 * reply, then shows a RoomGameMVPDialog built from the result.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.dialog.RoomGameMVPDialog
import `in`.lanrelin.liveher.ui.state.SudGameResult
import kotlinx.coroutines.flow.FlowCollector

class GameOverCollector(private val activity: YSGameRoomActivity) : FlowCollector<SudGameResult> {
    override suspend fun emit(value: SudGameResult) {
        activity.binding.mGameView.callHandler("game_over", "" ) { data: String? -> }
        RoomGameMVPDialog(activity.thisContext, value).show()

    }
}
