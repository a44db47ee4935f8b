/*
 * Forwards code 1 from one GameMicView to the activity's seatClick, and ignores every other code.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.view.GameMicView

class GameMicSeatClick(private val activity: YSGameRoomActivity, private val view: GameMicView) :
    (Int) -> Unit {
    override fun invoke(code: Int) {
        when (code) {
            1 -> activity.seatClick(view)
        }
    }
}
