/*
 * Leave-room callback that drops the member record, calls unOrFollowRoom with 0, posts
 * RemoveInvalidRoomEvent, then finishes, all keyed by the room id.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.event.RemoveInvalidRoomEvent
import `in`.lanrelin.liveher.model.RoomJoinComplete

import org.greenrobot.eventbus.EventBus

class RoomBase2ActivityLeaveRoomCallback(private val activity: RoomBase2Activity, private val complete: RoomJoinComplete) :
    (Boolean) -> Unit {
    /**
     * Every step runs, whatever result is passed.
     */
    override fun invoke(result: Boolean) {
        activity.viewModel.delRoomMember(complete.roomId)
        activity.viewModel.unOrFollowRoom(0, complete.roomId)
        EventBus.getDefault().post(RemoveInvalidRoomEvent(complete.roomId))
        activity.finish()
    }
}
