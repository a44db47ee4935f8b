/*
 * Drives the room password dialog: type 1 creates and shows a fresh dialog, and any other type
 * goes to the current dialog's loading.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import `in`.lanrelin.liveher.widget.dialog.RoomPasswordDialog

import kotlinx.coroutines.flow.FlowCollector

class PwdDialogCollector(private val activity: RoomBase2Activity) : FlowCollector<RoomViewModel.RoomPwd> {
    override suspend fun emit(value: RoomViewModel.RoomPwd) {
        if (value.mPwdType == 1) {
            // Submit checks the password through the view model only when the event carries room
            // info; cancel tears down the view model and room state, then closes the activity.
            activity.pwdDialog = RoomPasswordDialog(
                activity,
                { pwd: String ->
                    value.mRoomInfo?.let { roomInfo ->
                        activity.viewModel.checkRoomPwd(pwd, roomInfo)
                    }
                },
                {
                    activity.viewModel.destroy()
                    RoomBizV2.instance.clearRoom()
                    activity.finish()
                }
            )
            activity.pwdDialog?.show()
        } else {
            activity.pwdDialog?.loading(value.mPwdType)
        }
    }
}
