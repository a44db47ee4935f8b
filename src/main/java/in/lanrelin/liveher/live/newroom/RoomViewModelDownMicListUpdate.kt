/*
 * Forwards the mic list from a captured down-mic response to the view model's room UI change
 * callback.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.model.response.UpDownMicResponse

class RoomViewModelDownMicListUpdate(
    private val viewModel: RoomViewModel,
    private val response: UpDownMicResponse,

    ) : () -> Unit {
    override fun invoke() {
        viewModel.mRoomUiChangeCallback.onMicChangeRoomMessage(response.data.mic_list)
    }
}
