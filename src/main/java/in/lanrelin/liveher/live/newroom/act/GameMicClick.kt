/*
 * Routes seat actions from one GameMicView to the activity, and codes other than 1 and 5 do
 * nothing.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.view.GameMicView

class GameMicClick(private val activity: YSGameRoomActivity, private val view: GameMicView) :
    (Int) -> Unit {
    override fun invoke(code: Int) {
        when (code) {
            1 -> activity.seatClick(view)
            // Passes the seat's index with 2 when it is muted and 1 otherwise.
            5 -> //是否禁言
                activity.mViewModel.muteSingleMic(view.index, if (view.isMute()) 2 else 1)
        }
    }
}
