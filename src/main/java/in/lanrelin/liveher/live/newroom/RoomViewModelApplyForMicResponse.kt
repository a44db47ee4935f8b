/*
 * Handles the mic-apply list response after hiding the loading indicator. On code 0 with applyType
 * 1 or 2, it updates the shared applying flag, refreshes the mic-state and apply-list flows,
 * stores the next URL and shows a toast; other apply types do nothing further. Code 667 may
 * trigger upMic, and any other code shows the error message.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.MicApplyListResponse
import kotlinx.coroutines.flow.update

class RoomViewModelApplyForMicResponse(
    private val hideLoading: () -> Unit,
    private val applyType: Int,
    private val viewModel: RoomViewModel,

    ) : (MicApplyListResponse) -> Unit {
    override fun invoke(response: MicApplyListResponse) {
        hideLoading()
        when (response.code) {
            0 -> {
                if (applyType == 1 || applyType == 2) {
                    // Set before the update below, because that copy reads its fields back from
                    // RoomBizV2.instance.
                    RoomBizV2.instance.mIsMicApplying = applyType == 1
                    viewModel.mApplyMicChangeFlow.update { myRoomMicState ->
                        myRoomMicState.copy(
                            isMic = RoomBizV2.instance.mRoomInfo?.roomConfig?.privilege == 3,
                            isMicApplying = RoomBizV2.instance.isMicApplying,
                            isAdmin = RoomBizV2.instance.isAdmin,
                            firstHead = RoomBizV2.instance.mRoomInfo?.roomVisitor?.firstHead,
                            count = RoomBizV2.instance.mRoomInfo?.roomVisitor?.applyCount ?: 0
                        )
                    }

                    viewModel.micNextUrl = response.data.nextUrl
                    viewModel.mApplyMicListFlow.update { applyMicListState ->
                        applyMicListState.copy(micApplyListState = RoomViewModel.MicData(true, response.data))
                    }
                    // applyType 1 shows the apply-success string, and 2 shows the cancel string.
                    toastShort(if (applyType == 1) R.string.micApplySuccess else R.string.cancelSuccess)
                }
            }

            667 -> {
                // When not publishing, upMic is called; while publishing, code 667 is ignored.
                if (!RoomBizV2.instance.isPublishing) {
                    viewModel.upMic(-1, 2, 3)
                }
            }
            else -> viewModel.errorToast(response.msg)
        }
    }
}
