/*
 * Turns banTextMsg into a no-argument callback that starts the request in the view model's
 * coroutine scope. The request is cancelled with that scope, not with the caller.
 */
package `in`.lanrelin.liveher.live.newroom

import androidx.lifecycle.viewModelScope
import `in`.lanrelin.liveher.model.RoomUserBean
import kotlinx.coroutines.launch

class BanTextMsgLauncher(
    private val viewModel: GameRoomViewModel,
    private val bean: RoomUserBean
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            banTextMsg(viewModel, bean)
        }
    }
}
