/*
 * Sets the top-bar buttons from the admin flag: admins get an animated settings button and no
 * share button, while others only lose the settings button and the share button is left as it was.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.view.View
import `in`.lanrelin.liveher.widget.xtablayout.AnimationUtils
import kotlinx.coroutines.flow.FlowCollector

class TopSettingButtonCollector(private val activity: RoomBase2Activity) : FlowCollector<Boolean> {
    override suspend fun emit(isAdmin: Boolean) {
        if (isAdmin) {
            AnimationUtils.show(activity.topFunBinding.imgRoomTopSetting)
            activity.topFunBinding.imgRoomShare.visibility = View.GONE
        } else {
            activity.topFunBinding.imgRoomTopSetting.visibility = View.GONE
        }
    }
}
