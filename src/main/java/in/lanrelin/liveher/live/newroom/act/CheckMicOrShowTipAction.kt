/*
 * Returns true when the current user (RoomBizV2.instance.myUid) is already on a mic. Otherwise it
 * shows a tip dialog inviting them up and returns false. The mic request is then left to
 * MicPermissionResultHandler once the dialog reports back.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog

internal class CheckMicOrShowTipAction(
    private val activity: RoomGame2Activity
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        if (activity.binding.layoutRoomViewMic.isOnMic(RoomBizV2.instance.myUid)) {
            return true
        } else {
            TipCommonDialog(
                activity,
                title = activity.getString(R.string.ease_wt),
                message = activity.getString(R.string.mic_invite_tip),
                confirmButtonText = if (RoomBizV2.instance.isLiveRoom()) {
                    activity.getString(R.string.audio_live_title)
                } else {
                    activity.getString(R.string.mic_gd)
                },
                listener = MicPermissionResultHandler(activity)
            ).show()
        }
        return false
    }
}
