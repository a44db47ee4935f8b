/*
 * Callback that, when run, hands the stored mute response's mic list to the view model's room UI
 * change callback.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.model.response.MuteMicData

class RoomViewModelSwitchRoomModeCallback(private val viewModel: RoomViewModel,private val muteMicData: MuteMicData) :
    () -> Unit {
    override fun invoke() {
        viewModel.mRoomUiChangeCallback.onMicChangeRoomMessage(muteMicData.mic_list)
    }
}
