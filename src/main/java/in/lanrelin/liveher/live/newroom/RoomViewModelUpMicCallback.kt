/*
 * Callback that, when run, sends the stored up/down mic response's mic list to the room UI
 * callback.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.model.response.UpDownMicResponse

class RoomViewModelUpMicCallback(private val viewModel: RoomViewModel,private val response: UpDownMicResponse) :
    () -> Unit {
    override fun invoke() {
        viewModel.mRoomUiChangeCallback.onMicChangeRoomMessage(response.data.mic_list)
    }
}
