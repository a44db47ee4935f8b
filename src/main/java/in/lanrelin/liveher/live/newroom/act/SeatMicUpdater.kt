/*
 * Asks to take this seat when it is free or the move is forced, with mic type 3 if the user is
 * already on a mic, otherwise 0.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.newroom.view.BaseLiveView

class SeatMicUpdater(private val view:BaseLiveView,
                     private val isForc:Boolean,
                     private val activity: RoomBase2Activity) {
    fun run(){
        // A forced move skips the free-seat check.
        if (view.isFree() || isForc) {
                val micType = if (activity.binding.layoutRoomViewMic
                        .isOnMic(RoomBizV2.getInstance().myUid)
                ) 3 else 0
                activity.viewModel.upMic(view.index, micType, 0)
        }
    }
}
