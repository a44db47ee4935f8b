/*
 * Binds one user to the view model's muteSound, so the call can be passed around as a no-argument
 * callback.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.model.RoomUserBean

class MuteSoundMenuAction(
    private val viewModel: GameRoomViewModel, private val bean: RoomUserBean
) : () -> Unit {
    override fun invoke() {
        viewModel.muteSound(bean)
    }
}
