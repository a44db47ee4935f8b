/*
 * Handles the down-mic response: it hides loading, then logs a mic_operate event of type 3 on code
 * 0 or shows the error message otherwise.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.response.UpDownMicResponse
import `in`.lanrelin.liveher.statistical.Count

class RoomViewModelDownMicResponse(
    private val hideLoading: () -> Unit,
    private val viewModel: RoomViewModel,

    ) : (UpDownMicResponse) -> Unit {
    override fun invoke(response: UpDownMicResponse) {
        hideLoading()
        if (response.code == 0) {
            Count.instance.onEventV2(
                "mic_operate",
                mapOf(
                    "type" to 3,
                    "roomId" to viewModel.uiStateFlow.value.mRoomId,
                    "roomRid" to (RoomBizV2.instance.mRoomInfo?.roomOwner?.ridData?.rid ?: 0)
                )
            )
        } else {
            viewModel.errorToast(response.msg)
            return
        }

        // Runs only for code 0, so a refused leave keeps the seats; its trailing lambda forwards
        // the same response's mic list to the room UI.
        RoomBizV2.instance.startPushPullSteam(response.data.mic_list, response.data.mic_version) {
            RoomViewModelDownMicListUpdate(viewModel, response)()
        }
    }
}
