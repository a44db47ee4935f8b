/*
 * Applies mic changes to the room's mic layout, clearing it or updating it from the list, then
 * always passes that list to the view model's icon update.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.ui.state.LiveRoomMicChange
import kotlinx.coroutines.flow.FlowCollector

internal class MicChangeCollector(
    private val activity: YSGameRoomActivity
) : FlowCollector<LiveRoomMicChange> {
    override suspend fun emit(shared: LiveRoomMicChange) {
        activity.binding.run {
            if (shared.mIsClear) {
                mRoomMicLayout.clear()
            } else {
                mRoomMicLayout.updateMic(shared.list)
            }
        }
        activity.mViewModel.changeMicIcon(shared.list)
    }

}
