/*
 * Runs after the audio permission request for a mic invite. If permission is granted it may accept
 * the invite; if refused it opens the settings dialog with a failure tip.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.text.TextUtils

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.permission.AndPermission
import `in`.lanrelin.liveher.permission.PermissionCallback
import `in`.lanrelin.liveher.statistical.Count

class InviteMicPermissionCallback(private val msg:Array<String>,
                                  private val activity: RoomBase2Activity):PermissionCallback {

    override fun onSucceed() {
        // The invite is accepted only when msg[4] equals the current room ID and the user is not
        // already publishing. msg[3] is then passed to inviteForMic.
        if (TextUtils.equals(RoomBizV2.getInstance().roomID,
                msg[4]) && !RoomBizV2.getInstance().isPublishing) {
            Count.getInstance().onEvent("takemic_invite_click")
            activity.inviteForMic(msg[3])
        }
    }

    override fun onFailed() {
        AndPermission.defaultSettingDialog(activity, 300)
            .setMessage(R.string.per_recordaudio_fail_tip).show()
    }
}
