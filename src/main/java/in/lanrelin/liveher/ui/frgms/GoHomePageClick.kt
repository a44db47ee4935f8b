/*
 * Click handler that sends the user to the room owner's home page, using the owner aid from the
 * room info captured at construction.
 */
package `in`.lanrelin.liveher.ui.frgms

import androidx.constraintlayout.widget.ConstraintLayout

import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.live.RoomInfoV2

internal class GoHomePageClick(
    private val roomInfo: RoomInfoV2
) : Function1<ConstraintLayout, Unit> {
    override fun invoke(view: ConstraintLayout) {
        LoginManager.getInstance().goHomePage(roomInfo.roomOwner.aid)
    }
}
