/*
 * For each new SudGameResult, calls the game view's game_over handler with no data and ignores its
 * reply, then shows the result by the user's own row: a loss (isWin 1) in a RoomGameLossDialog, a
 * draw (any other value but 2) in a RoomGameDrawDialog, else a RoomGameMVPDialog.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.live.newroom.dialog.RoomGameDrawDialog
import `in`.lanrelin.liveher.live.newroom.dialog.RoomGameLossDialog
import `in`.lanrelin.liveher.live.newroom.dialog.RoomGameMVPDialog
import `in`.lanrelin.liveher.ui.state.SudGameResult
import kotlinx.coroutines.flow.FlowCollector

class GameOverCollector(private val activity: YSGameRoomActivity) : FlowCollector<SudGameResult> {
    override suspend fun emit(value: SudGameResult) {
        activity.binding.mGameView.callHandler("game_over", "" ) { data: String? -> }
        val mine = value.result.firstOrNull { it.uid == CommonApplication.getInstance().getMyUid() }
        when (mine?.isWin ?: 2) {
            2 -> RoomGameMVPDialog(activity.thisContext, value).show()
            1 -> RoomGameLossDialog(activity.thisContext, value).show()
            else -> RoomGameDrawDialog(activity.thisContext, value).show()
        }

    }
}
