/*
 * Handles a successful password check by copying stream ids, tokens, room mode, mic and actor data
 * from the response into the room info, then initialising the room and updating the UI state.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.model.RoomJoinComplete
import `in`.lanrelin.liveher.model.live.RoomInfoV2
import `in`.lanrelin.liveher.model.response.CheckRoomPwdResponse
import kotlinx.coroutines.flow.update

class RoomViewModelCheckRoomPwdSuccess(
    private val mRoomInfo: RoomInfoV2,
    private val viewModel: RoomViewModel,

    ) : (CheckRoomPwdResponse) -> Unit {
    override fun invoke(response: CheckRoomPwdResponse) {
        mRoomInfo.roomConfig.streamId = response.data.streamId
        mRoomInfo.roomConfig.zegoToken = response.data.zegoToken
        mRoomInfo.roomConfig.agoraToken = response.data.agoraToken
        mRoomInfo.roomConfig.agoraRtmToken = response.data.agoraRtmToken
        mRoomInfo.roomConfig.roomMode = response.data.roomMode
        mRoomInfo.roomMic = response.data.roomMic
        mRoomInfo.roomActor = response.data.roomActor
        // Must come after the copies above, so that initRoom sees the new tokens and mic data,
        // since mRoomInfo is changed in place.
        viewModel.initRoom(mRoomInfo)
        viewModel._uiStateFlow.update { roomState ->
            roomState.copy(
                roomPwd = RoomViewModel.RoomPwd(4),
                roomJoinComplete = RoomJoinComplete(0, "")
            )
        }
    }
}
