/*
 * Applies each received mute-mic bean to the room mic layout, with one call per distinct value.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.ui.state.UserMuteMicBean
import kotlinx.coroutines.flow.FlowCollector

class MuteMicCollector(
    private val activity: YSGameRoomActivity
) : FlowCollector<UserMuteMicBean> {

    override suspend fun emit(value: UserMuteMicBean) {
        activity.binding.mRoomMicLayout.setMuteMic(value)
    }

}
