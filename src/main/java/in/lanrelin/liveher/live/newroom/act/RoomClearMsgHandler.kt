/*
 * Applies a room-clear value to the message list: it either removes a single message chosen by its
 * type, or empties the list and resets scrolling.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.view.View
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.ui.state.RoomClearPublicMsg
import kotlinx.coroutines.flow.FlowCollector

internal class RoomClearMsgHandler(
    private val activity: YSGameRoomActivity,
) : FlowCollector<RoomClearPublicMsg> {

    override suspend fun emit(msg: RoomClearPublicMsg) {
        // Not a full clear: only the newest message whose messageType equals mRemoveMsgtype is
        // removed, and if none matches the list stays unchanged.
        if (!msg.mIsClear) {
            val roomMessage =
                activity.mRoomMsgAdapter.getAllData().findLast { (it as ZegoRoomMessage).messageType == msg.mRemoveMsgtype }
            roomMessage?.apply {
                activity.mRoomMsgAdapter.remove(this)
            }
        } else {
            // A full clear hides the new-message hint, turns auto-scroll back on, drops headers
            // and items, then returns to the top.
            activity.binding.txtNewMsg.visibility = View.GONE
            activity.mViewModel.setMsgAutoScroll(true)
            activity.mRoomMsgAdapter.removeAllHeader()
            activity.mRoomMsgAdapter.clear()
            activity.binding.listMessage.scrollToPosition(0)
        }
    }
}
