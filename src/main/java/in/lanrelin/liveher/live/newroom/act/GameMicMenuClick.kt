/*
 * Handles menu codes for one GameMicView: 3 calls downMic without any seat argument, and 4 opens
 * the info card for the seat's aid. Code 5 sends a mute change with 2 when muted and 1 otherwise,
 * and other codes are ignored.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.view.GameMicView

class GameMicMenuClick(private val activity: YSGameRoomActivity, private val view: GameMicView) :
    (Int) -> Unit {
    override fun invoke(code: Int) {
        when (code) {
            3 -> activity.mViewModel.downMic()
            5 -> //是否禁言
                activity.mViewModel.muteSingleMic(view.index, if (view.isMute()) 2 else 1)
            4 -> activity.showInfoCard(view.aid)
        }
    }

}
