/*
 * Handles a clear request for the public message list: with mIsClear false it removes one message
 * of mRemoveMsgtype, and with it true it empties the list and resets scrolling.
 */
package `in`.lanrelin.liveher.live.newroom.act

import androidx.core.view.isVisible
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.FlowCollector

class ClearPublicMsgCollector(private val activity: RoomBase2Activity) :
    FlowCollector<RoomViewModel.RoomClearPublicMsg> {
    override suspend fun emit(value: RoomViewModel.RoomClearPublicMsg) {
        if (!value.mIsClear) {
            // Remove only the most recent message of the given type
            val removeMessage = activity.mRoomMsgAdapter.allData
                .findLast { it.messageType == value.mRemoveMsgtype }
            // When no message matches, the list stays unchanged.
            if (removeMessage != null) activity.mRoomMsgAdapter.remove(removeMessage)
        } else {
            // A full clear hides the new-message hint, turns auto scroll back on, drops headers
            // before items, then jumps to the top.
            activity.binding.txtNewMsg.isVisible = false
            RoomBizV2.instance.setMsgAutoScroll(true)
            activity.mRoomMsgAdapter.removeAllHeader()
            activity.mRoomMsgAdapter.clear()
            activity.binding.listMessage.scrollToPosition(0)
        }
    }

}
