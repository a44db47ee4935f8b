/*
 * Handles a successful member removal: it hides loading, clears the membership flag on the shared
 * room info and recomputes the join and follow flags from it.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.response.BaseResponse
import kotlinx.coroutines.flow.update

class RoomViewModelDelRoomMemberSuccess(
    private val hideLoading: () -> Unit,
    private val viewModel: RoomViewModel,

    ) : (BaseResponse) -> Unit {
    override fun invoke(response: BaseResponse) {
        hideLoading()
        // With no room info loaded, only loading is hidden and the UI state stays unchanged.
        RoomBizV2.instance.mRoomInfo?.apply {
            roomVisitor.isMember = 0
            viewModel._uiStateFlow.update { roomState ->
                roomState.copy(
                    canJoin = !viewModel.isOwnerOrVice() && roomVisitor.isMember == 0 && roomVisitor.isFollowRoom == 0,
                    isNotFollowed = roomVisitor.isFollowRoom == 0,
                    canFollow = !viewModel.isOwnerOrVice() && roomVisitor.isMember == 0 && roomVisitor.isFollowRoom != 0,
                    showContent = true
                )
            }
        }
    }
}
