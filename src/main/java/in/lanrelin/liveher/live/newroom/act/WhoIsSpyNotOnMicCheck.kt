/*
 * Passes when the current user is on the mic. Otherwise it shows a dialog asking them to take a
 * seat and returns false, so the caller's action does not run.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.getStr
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog

class WhoIsSpyNotOnMicCheck(private val activity: RoomGame2Activity) : () -> Boolean {
    override fun invoke(): Boolean {
        return when {
            // 不在麦上
            !activity.binding.layoutRoomViewMic.isOnMic(RoomBizV2.instance.myUid) -> {
                // Confirming the dialog hands off to WhoIsSpyUpMicCallback, so the seat request
                // runs only after the user accepts.
                TipCommonDialog(
                    activity,
                    getStr(R.string.join_or_up_mic_to_talk),
                    confirmText = getStr(R.string.take_seat),
                    confirmCallback = WhoIsSpyUpMicCallback(activity)
                ).show()
                false
            }
            else -> true
        }
    }
}
