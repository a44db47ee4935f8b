/*
 * A tap on the bubble view runs the bottom menu view's click listener through callOnClick.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.widget.ShapeNeueTextView

class NewUserRewardBubbleClick(private val activity: RoomBase2Activity):(ShapeNeueTextView)->Unit {
    override fun invoke(view: ShapeNeueTextView) {
        activity.bottomFunBinding.viewRoomBottomMenu.callOnClick()
    }
}
