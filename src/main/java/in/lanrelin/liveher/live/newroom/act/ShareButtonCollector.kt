/*
 * Sets the top-bar buttons from the admin flag: admins get an animated share button and no
 * settings button, while others only lose the share button.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.view.View
import `in`.lanrelin.liveher.widget.xtablayout.AnimationUtils
import kotlinx.coroutines.flow.FlowCollector

class ShareButtonCollector(private val activity: RoomBase2Activity) : FlowCollector<Boolean>{
    override suspend fun emit(isAdmin: Boolean) {
        if (isAdmin){
            activity.topFunBinding.imgRoomTopSetting.visibility = View.GONE
            AnimationUtils.show(activity.topFunBinding.imgRoomShare)
        }else{
            activity.topFunBinding.imgRoomShare.visibility = View.GONE
        }
    }

}
