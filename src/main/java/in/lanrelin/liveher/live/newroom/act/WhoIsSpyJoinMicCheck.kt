/*
 * Gates an action on the current user holding a mic seat and returns true only when they already
 * have one. If the seat lookup returns null, it shows a "run out" toast. Otherwise it opens a
 * confirm dialog that hands off to WhoIsSpyConfirmCallback.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog

class WhoIsSpyJoinMicCheck(private val activity: RoomGame2Activity) : () -> Boolean {
    override fun invoke(): Boolean {
        return when {
            // 在麦上
            activity.binding.layoutRoomViewMic.isOnMic(RoomBizV2.instance.myUid) -> true
            // 座位抢完
            activity.binding.layoutRoomViewMic.getViewLiveByAidSupportEmpty("") == null -> {
                toastShort(R.string.run_out)
                false
            }
            else -> {
                TipCommonDialog(activity, activity.getString(R.string.confirm_up_mic),
                    confirmText = activity.getString(R.string.up_mic),
                    confirmCallback = WhoIsSpyConfirmCallback(activity)).show()
                // This still returns false, because the user takes the seat later and only if they
                // confirm.
                false
            }
        }
    }
}
