/*
 * A delayed check that runs in a coroutine; cancelling its scope during the delay means no event
 * is posted.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.event.ShowLiveCamTipsEvent
import `in`.lanrelin.liveher.live.RoomBizV2
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

// Shows the camera tip if the live room is still publishing after 10 seconds.
suspend fun camGuidCheck() {
    delay(10000L)
    // Both flags are read after the wait.
    if (RoomBizV2.instance.isLiveRoom && RoomBizV2.instance.isPublishing) {
        EventBus.getDefault().post(ShowLiveCamTipsEvent())
    }
}
