/*
 * Routes mic loading updates to the mic layout. Type 0 drives setUpMicLoading with the index and
 * the mIsYouSelf flag. Any other type toggles loading for the given stream ID.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class MicLoadingCollector(private val activity: RoomBase2Activity) : FlowCollector<RoomViewModel.RoomMicLoading> {
    override suspend fun emit(value: RoomViewModel.RoomMicLoading) {
        if (value.mType == 0) {
            activity.binding.layoutRoomViewMic.setUpMicLoading(
                value.mIsVisible,
                value.index,
                value.mIsYouSelf
            )
        } else {
            activity.binding.layoutRoomViewMic.setRtcLoading(
                value.mStreamId,
                value.mIsVisible
            )
        }
    }
}
