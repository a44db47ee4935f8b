/*
 * Reports the result of saving a room announcement. On success it shows the server's message and
 * stores the text in the room config; on error it shows the error.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.text.TextUtils

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.model.SimpleCallback
import `in`.lanrelin.liveher.utils.ToastUtil

class AnnounceSaveCallback(private val activity:RoomBase2Activity,
                           private val str:String):SimpleCallback<String,String>() {
    override fun onSucceed(t: String) {
        ToastUtil.showShortToast(t)
        // An empty announcement is stored as the default room intro.
        activity.currentInfo.roomConfig.announce = if (TextUtils.isEmpty(str)) activity.getString(R.string.default_room_intro) else str
    }

    override fun onError(apiErr: String) {
        super.onError(apiErr)
        ToastUtil.showShortToast(apiErr)
    }
}
