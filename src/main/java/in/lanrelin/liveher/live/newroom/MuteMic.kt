/*
 * Sends a mute or unmute request for one mic seat. On success, it updates the UI state and posts a
 * local room message. On failure, it toasts the error body or the exception message.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.model.live.RoomMicInfoBean
import `in`.lanrelin.liveher.ui.state.UserMuteMicBean
import kotlinx.coroutines.flow.update
import live.brarimex.android.network.retrofit.NetworkResult

suspend fun muteMic(viewModel: GameRoomViewModel, map: HashMap<String, String>, index: Int, item: RoomMicInfoBean?) {
    val res = viewModel.roomApi.muteMic(map)
    when (res) {
        is NetworkResult.Success -> {
            val data = res.requireBody().data
            val micList = res.requireBody().data.mic_list
            // Replaces only the mic list with the server's list. If mRoomMic is null, the safe
            // copy leaves it null.
            viewModel._uiStateFlow.update { it.copy(mRoomMic = it.mRoomMic?.copy(data = micList)) }
            viewModel._uiStateFlow.update {
                // The flag is the inverse of the seat's old state. For example, mute == 1 gives
                // false, while mute 0 or a null item gives true.
                it.copy(muteMic = UserMuteMicBean(index, !(item != null && item.mute == 1)))
            }

            ZegoRoomMessage().apply {
                // The message fields come from ownership and the server's muteAll value, not from
                // the request that was sent.
                messageID = if (viewModel.isOwner()) 1 else 2
                typeForCheck = if (data.muteAll == 1) 5 else 6
                messageType = 947
            }.also {
                viewModel.addRoomMessage(it)
            }
        }

        is NetworkResult.Failure.ServerError -> {
            toastShort(res.errorBodyString())
        }

        is NetworkResult.Failure.Exception -> {
            toastShort(res.exceptionMessage())
        }
    }
}
