/*
 * Handles each vote check from the room UI. On a click, it opens RoomVoteDialog for an admin,
 * shows a toast to anyone else, or shows the existing vote through the dialog view model. After
 * every value, it posts a VoteStatusEvent on EventBus.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.event.VoteStatusEvent
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import `in`.lanrelin.liveher.live.newroom.dialog.RoomVoteDialog
import `in`.lanrelin.liveher.utils.ToastUtil
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.EventBus

class VoteDialogCollector(
    private val activity: RoomGame2Activity
) : FlowCollector<RoomViewModel.VoteCheck> {
    override suspend fun emit(value: RoomViewModel.VoteCheck) {
        // A value without a click skips all dialogs but still reaches the status event below.
        if (value.click) {
            if (value.data == null) {
                // With no vote data, only an admin gets the vote dialog. Everyone else sees the
                // no-permission toast.
                if (RoomBizV2.getInstance().isAdmin) {
                    RoomVoteDialog().show(activity.supportFragmentManager)
                } else {
                    ToastUtil.showShortToast(R.string.tips_no_permission)
                }
            } else {
                // This branch runs only when data was non-null at the check above, and that data
                // is passed on with the activity and its fragment manager.
                activity.mRoomDialogViewModel.showVoteDialog(
                    activity,
                    value.data!!,
                    activity.supportFragmentManager
                )
            }
        }
        // Status 2 when no vote is running, 1 otherwise
        EventBus.getDefault().post(
            VoteStatusEvent(
                if (value.data == null)
                    2
                else
                    1,
                value.data
            )
        )
    }
}
