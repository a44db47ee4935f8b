/*
 * Handles a successful mic lock change by hiding loading, then passing the returned mic list and
 * mic version to startPushPullSteam.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.response.UpDownMicResponse

class RoomViewModelUnOrLockMicSuccess(
    private val hideLoading: () -> Unit,
    private val viewModel: RoomViewModel
) : (UpDownMicResponse) -> Unit {
    override fun invoke(response: UpDownMicResponse) {
        hideLoading.invoke()
        // The mic list reaches the UI only through this lambda, whenever startPushPullSteam
        // invokes it.
        RoomBizV2.instance.startPushPullSteam(response.data.mic_list, response.data.mic_version) {
            viewModel.mRoomUiChangeCallback.onMicChangeRoomMessage(response.data.mic_list)
        }
    }
}
