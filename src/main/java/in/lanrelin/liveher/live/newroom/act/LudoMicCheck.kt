/*
 * Returns true at once when the current user's uid is on a mic. Otherwise it shows a confirm
 * dialog wired to LudoUpMicCallback and returns false without waiting for the user.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.game.ludo.dialog.LudoConfirmDialog
import `in`.lanrelin.liveher.live.RoomBizV2

class LudoMicCheck(
    private val roomActivity: RoomGame2Activity
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        return if ((roomActivity.binding.layoutRoomViewMic.isOnMic(RoomBizV2.getInstance().myUid))) {
            true
        } else {
            LudoConfirmDialog(
                context = roomActivity,
                title = roomActivity.getString(R.string.room_game_dialog_tips),
                desc = if (RoomBizV2.getInstance().isLiveRoom) roomActivity.getString(R.string.room_game_ludo_play_permission_live) else roomActivity.getString(
                    R.string.room_game_ludo_play_permission
                ),
                upMicCallback = LudoUpMicCallback(roomActivity)
            ).show()
            false
        }
    }

}
