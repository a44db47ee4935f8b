/*
 * Opens the room of the clicked list entry after recording where the visit came from, as a sticky
 * EventBus event.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.widget.ImageView

import `in`.lanrelin.liveher.event.RoomSourceEvent
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.response.RoomListBean

import org.greenrobot.eventbus.EventBus

class RoomClickListener(private val bean: RoomListBean) : (ImageView) -> Unit {

    override fun invoke(view: ImageView) {
        val roomSourceEvent = RoomSourceEvent("200-1101")
        // A sticky post is kept by EventBus, so a subscriber that registers only once the room
        // opens still gets the source; it must come before goRoom.
        EventBus.getDefault().postSticky(roomSourceEvent)
        LoginManager.getInstance().goRoom(bean.roomId)
    }
}
