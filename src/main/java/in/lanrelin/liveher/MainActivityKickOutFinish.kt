/*
 * Boolean callback that, whatever its argument, uses ActivityUtils to finish YSGameRoomActivity
 * and then YSRoomActivity, closing both room screens.
 */
package `in`.lanrelin.liveher

import com.blankj.utilcode.util.ActivityUtils
import `in`.lanrelin.liveher.live.newroom.act.YSGameRoomActivity
import `in`.lanrelin.liveher.live.newroom.act.YSRoomActivity

internal object MainActivityKickOutFinish : (Boolean)->Unit{
    override fun invoke(value: Boolean) {
        ActivityUtils.finishActivity(
            YSGameRoomActivity::class.java
        )
        ActivityUtils.finishActivity(
            YSRoomActivity::class.java
        )
    }
}
