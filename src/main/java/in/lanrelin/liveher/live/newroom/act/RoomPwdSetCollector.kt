/*
 * Reacts to each distinct password state from the mapped UI flow, acting only on the activity's
 * dialog, its room and its view model.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.FlowCollector

class RoomPwdSetCollector(
    private val activity: RoomGame2Activity
) : FlowCollector<RoomViewModel.RoomPwd> {
    override suspend fun emit(value: RoomViewModel.RoomPwd) {
        // Drives the room password dialog by the reported password state
        when (value.mPwdType) {
            // Types 1, 2 and 6 only pass their own number to loading and leave the shown password
            // unchanged.
            1 -> {
                activity.mRoomSettingPasswordDialog.loading(1)
            }
            2 -> {
                activity.mRoomSettingPasswordDialog.loading(2)
            }
            // Type 3 also shows value.pwd in the dialog but keeps the dialog open.
            3 -> {
                activity.mRoomSettingPasswordDialog.loading(3)
                activity.mRoomSettingPasswordDialog.updatePwd(value.pwd)
            }
            // The order matters: the dialog is updated and dismissed and clearRoom runs before
            // joinRoom starts the switch to value.mRoomId.
            4 -> {
                activity.mRoomSettingPasswordDialog.loading(4)
                activity.mRoomSettingPasswordDialog.updatePwd(value.pwd)
                activity.mRoomSettingPasswordDialog.dismiss()
                activity.clearRoom()
                activity.viewModel.joinRoom(roomId = value.mRoomId, isSwitchRoom = true)
            }
            // Type 5 only dismisses. Any other type, such as 0 or 7, matches no branch and does
            // nothing.
            5 -> {
                activity.mRoomSettingPasswordDialog.dismiss()
            }
            6 -> {
                activity.mRoomSettingPasswordDialog.loading(6)
            }
        }
    }
}
