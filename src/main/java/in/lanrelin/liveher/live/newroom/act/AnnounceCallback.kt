/*
 * Handles the result of an announcement update. On success it shows the server message as a toast
 * and stores the announcement in the room config, using the default string when the announcement
 * is empty. On failure it runs the base handler and then shows the error as a toast.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.text.TextUtils

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.model.SimpleCallback
import `in`.lanrelin.liveher.utils.ToastUtil

class AnnounceCallback(
    private val activity: YSGameRoomActivity,
    private val announce: String
) : SimpleCallback<String, String>() {
    override fun onSucceed(data: String) {
        ToastUtil.showShortToast(data)
        activity.mViewModel.flowRoomInfo.roomConfig.setAnnounce(
            if (TextUtils.isEmpty(announce)) activity.getString(R.string.default_game_room_announce) else announce
        )
    }

    override fun onError(e: String) {
        super.onError(e)
        ToastUtil.showShortToast(e)
    }
}
