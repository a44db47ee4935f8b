/*
 * Checks whether the current user holds a seat in the room's mic layout. If not, it shows a tip
 * dialog whose confirm button requests going on mic with type 5.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog

class DominoMicCheck(private val activity:RoomGame2Activity):()->Boolean{
    override fun invoke(): Boolean {
        val isOnMic = activity.binding.layoutRoomViewMic.isOnMic(RoomBizV2.instance.myUid)
        if (!isOnMic) {
            TipCommonDialog(
                activity, activity.getString(R.string.part_domino_title),
                activity.getString(R.string.allow_part_domino),
                right = activity.getString(R.string.party_confirm),
                rightClick = {
                    activity. upMicWithPermissions(type = 5)
                }
            ).show()
        }
        // The result reflects the seat state at call time; confirming the dialog later does not
        // change what was returned.
        return isOnMic;
    }
}
