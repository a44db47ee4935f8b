/*
 * Handles a tap on a mic seat, routing it differently while the mic guide is showing.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.newroom.view.BaseLiveView

class MicGuideClickLambda(val activity: RoomBase2Activity):(BaseLiveView, Boolean)->Unit {
    override fun invoke(v: BaseLiveView, isFirst: Boolean) {
   val pos = v
        if (activity.micGuideViews.isNotEmpty()) {
            val isUpMic = pos.isFree || (pos.isLocked && RoomBizV2.instance.isOwnerOrVice) // 空麦位，或房主/副房主点击已锁定的麦位
            // Any tap dismisses the guide. Free seats, and locked seats tapped by the owner or
            // vice, then go to seatClick.
            activity.removeMicGuide()
            if (isUpMic) {
                activity.seatClick(pos, true)
            } else {
                activity.onMicClick(pos,isFirst)
            }
        } else {
            activity.onMicClick(pos,isFirst)
        }
    }
}
