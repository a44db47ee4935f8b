/*
 * Routes a quit-menu click by view id. im_tijie stores the room config, keeps both view models and
 * finishes the activity. im_close asks to leave the room unless the truth game is mid-turn.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.live.RoomBizV2

class QuitOptionClick(private val activity: RoomBase2Activity):(Int)->Unit {

    override fun invoke(viewId: Int) {
        when(viewId){
            R.id.im_tijie -> {
                RoomBizV2.getInstance().roomKeepStoreConfig()
                activity.viewModel.keep()
                activity.mTruthGameViewModel.keep()
                activity.finish()
            }
            R.id.im_close -> {
                if(activity.mTruthGameViewModel.isGameTurning()){
                    toastShort(R.string.tip_room_truth_exit_my_turing)
                    // Returning here skips the app-level exit calls below, so nothing about the
                    // room is left.
                    return
                }
                activity.tryLeaveRoom(QuitRoomAction(activity))
            }
        }
        // Also reached for ids that match no branch.
        CommonApplication.getInstance().appViewModel.exitRoom()
        CommonApplication.getInstance().appViewModel.roomQuit()
    }
}
