/*
 * Empties the public message list when a clear event's flag is true; a false flag leaves the list
 * untouched.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.view.View
import `in`.lanrelin.liveher.ui.state.RoomClearPublicMsg
import kotlinx.coroutines.flow.FlowCollector

internal class ClearMsgCollector(
    private val activity: YSGameRoomActivity
) : FlowCollector<RoomClearPublicMsg> {
    override suspend fun emit(shared: RoomClearPublicMsg) {
        if (shared.mIsClear) {
            activity.binding.txtNewMsg.visibility = View.GONE
            // With auto-scroll back on and the list at position 0, new messages start fresh at the
            // top.
            activity.mViewModel.msgAutoScroll = true
            activity.mRoomMsgAdapter.removeAllHeader()
            activity.mRoomMsgAdapter.clear()
            activity.binding.listMessage.scrollToPosition(0)
        }
    }
}
