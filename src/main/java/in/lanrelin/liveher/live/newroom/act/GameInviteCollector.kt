/*
 * Shows a GameInviteDialog for each new InviteGame. When the dialog calls back with a gid string,
 * that gid is passed to the view model's joinGame.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.ui.state.InviteGame
import `in`.lanrelin.liveher.widget.dialog.GameInviteDialog
import kotlinx.coroutines.flow.FlowCollector

class GameInviteCollector(private val activity : YSGameRoomActivity) : FlowCollector<InviteGame> {
    override suspend fun emit(value: InviteGame) {
        GameInviteDialog(activity.thisContext,value) { gid: String ->
            activity.mViewModel.joinGame(gid)
        }.show()

    }
}
