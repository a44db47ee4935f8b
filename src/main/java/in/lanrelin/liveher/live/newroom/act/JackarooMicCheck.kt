/*
 * Returns true when the current user's uid is on a mic. Otherwise it opens a tip dialog whose
 * confirm button runs JackarooUpMicCallback, and it returns false.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog

class JackarooMicCheck(
    private val roomActivity: RoomGame2Activity,
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        return if (roomActivity.binding.layoutRoomViewMic.isOnMic(RoomBizV2.getInstance().myUid)) {
            true
        } else {
            TipCommonDialog(
                context = roomActivity,
                title = roomActivity.getString(R.string.room_game_ludo_play_permission_title),
                desc = roomActivity.getString(R.string.room_game_dialog_tips),
                clickConfirmText = roomActivity.getString(R.string.room_game_ludo_play_permission),
                clickConfirm = JackarooUpMicCallback(roomActivity),
            ).show()
            // False comes back as soon as the dialog shows, before the user has chosen, so the
            // user is not on a mic yet.
            false
        }
    }
}
