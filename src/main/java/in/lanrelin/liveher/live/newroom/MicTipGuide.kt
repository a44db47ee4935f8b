/*
 * After the room's configured mic-tip delay, adds a type 942 guide message to the chat. This
 * happens only when this user is not publishing, isFreeMic returns true, and the guide head is
 * non-empty.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.model.live.RoomInfoV2
import kotlinx.coroutines.delay

suspend fun RoomViewModel.sendMicTipMessage(
    roomInfo: RoomInfoV2,
    isFreeMic: () -> Boolean,
    micGuideHead: () -> String
) {
    delay(roomInfo.roomConfig.onMicTipTime * 1000L)
    if (!RoomBizV2.getInstance().isPublishing && isFreeMic()) {
        if (micGuideHead().isNotEmpty()) {
            val message = ZegoRoomMessage()
            // micGuideHead is called again here after the emptiness check rather than reused.
            message.fromUserHead = micGuideHead()
            message.messageType = 942
            addRoomMessage(message)
        }
    }
}
